/*
 * Keeps the IxtaRo Dagger component alive across fragment recreation as a ViewModel and ties a
 * coroutine job to the ViewModel's lifetime.
 */
package com.zalmefen.ixtaRoImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.ixtaRo.IxtaRoRequest
import components.CoreComponent
import components.UiComponent
import di.IxtaRoRetainComponent
import di.DaggerIxtaRoRetainComponent
import kotlinx.coroutines.SupervisorJob

class IxtaRoRetainObject(private val request: IxtaRoRequest?) : ViewModel() {

    /**
     * Passed to the component through RetainModule and cancelled in onCleared, which stops its
     * child work once the owner is finished.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first access, which happens in the fragment's initRetainObject.
     */
    val component: IxtaRoRetainComponent by lazy {
        DaggerIxtaRoRetainComponent.factory().create(
            CoreComponent.get(),
            UiComponent.get(),
            IxtaRoRetainComponent.RetainModule(scope, request)
        )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(
            request: IxtaRoRequest?
        ): ViewModelProvider.Factory {
            return IxtaRoRetainObjectFactory(request)
        }
    }
}
