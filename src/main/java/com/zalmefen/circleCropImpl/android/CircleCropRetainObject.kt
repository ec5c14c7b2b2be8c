/*
 * Holds one CircleCropComponent for the ViewModel's lifetime, built lazily from the request, and
 * cancels the component's job when the ViewModel is cleared.
 */
package com.zalmefen.circleCropImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import circleCropDi.CircleCropComponent
import circleCropDi.CircleCropComponentProvider
import com.zalmefen.circleCrop.CircleCropRequest
import coreDi.AppDispatchers
import kotlinx.coroutines.SupervisorJob

class CircleCropRetainObject(
    private val request: CircleCropRequest
) : ViewModel() {
    private val scope = SupervisorJob()
    /**
     * Built on the first getComponent call; Kotlin's default lazy is synchronized, so concurrent
     * first calls still get one instance.
     */
    private val component = lazy {
        CircleCropComponentProvider.factory().create(
            CircleCropComponent.Module(
                scope = scope,
                request = request,
            ),
            AppDispatchers.get(),
        )
    }

    fun getComponent(): CircleCropComponent = component.value

    override fun onCleared() {
        // Cancels the job passed to the module, along with any child jobs attached to it.
        scope.cancel()
    }

    companion object CircleCropFactoryCompanion {
        fun createFactory(request: CircleCropRequest): ViewModelProvider.Factory {
            return CircleCropFactory(request)
        }
    }
}
