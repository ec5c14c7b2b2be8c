/*
 * Holds a wheels DI component in a ViewModel so it outlives configuration changes; the component
 * is built once, on first access, from the request and a supervisor job, and that job is cancelled
 * when the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appdi.DispatcherProvider
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import kotlinx.coroutines.SupervisorJob
import wheelsdi.Component
import wheelsdi.ComponentDependencies
import wheelsdi.ComponentFactory

class WheelsRetainObject(private val request: WheelsRequest) : ViewModel() {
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
        fun createFactory(request: WheelsRequest) = object : ViewModelProvider.Factory {
            // modelClass is ignored, so whatever class is asked for, a WheelsRetainObject comes
            // back.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WheelsRetainObject(request) as T
            }
        }
    }
}
