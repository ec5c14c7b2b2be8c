/*
 * Keeps the screen's dependency component alive across configuration changes. The component is
 * built on first access from the core component, a supervisor job and the request's parent flow
 * name. The job is cancelled when the view model is cleared.
 */
package com.zalmefen.phoneScreenImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.utils.CoroutineUtils

import core.CoreComponentHolder

import di.DaggerPhoneNumberComponent
import di.PhoneNumberComponent

import kotlinx.coroutines.SupervisorJob

class PhoneNumberRetainObject(
    request: PhoneNumberRequest
) : ViewModel() {

    companion object {
        fun createFactory(request: PhoneNumberRequest): ViewModelProvider.Factory = PhoneNumberRetainObjectFactory(request)
    }

    /**
     * The component gets this job as its scope, and a failed child of a SupervisorJob does not
     * cancel its siblings.
     */
    private val scope = SupervisorJob()

    val component by CoroutineUtils.unsafeLazy {
        DaggerPhoneNumberComponent.factory().create(
            coreComponent = CoreComponentHolder.get(),
            dependencies = PhoneNumberComponent.Dependencies(
                scope = scope,
                parentFlowName = request.parentFlowName
            )
        )
    }


    override fun onCleared() {
        scope.cancel()
    }
}
