/*
 * Holds an executors DI component in a ViewModel so it outlives configuration changes; the
 * component is built once, on first access, from the request and a supervisor job, and that job is
 * cancelled when the ViewModel is cleared.
 */
package com.zalmefen.lanriTroImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.lanriTro.LanriTroRequest
import kotlinx.coroutines.SupervisorJob
import executorsdi.Component
import executorsdi.ComponentDependencies
import executorsdi.ComponentFactory
import appdi.DispatcherProvider

class LanriTroRetainObject(
    private val request: LanriTroRequest
) : ViewModel() {
    /**
     * Passed to the component as its parent job; because it is a SupervisorJob, one failing child
     * does not cancel the others.
     */
    private val scope = SupervisorJob()
    val component: Component by lazy {
        ComponentFactory.getInstance().create(
            DispatcherProvider.getInstance(),
            ComponentDependencies(scope, request),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: LanriTroRequest) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked, so only request LanriTroRetainObject from this
                // factory.
                @Suppress("UNCHECKED_CAST")
                return LanriTroRetainObject(request = request) as T
            }
        }
    }
}
