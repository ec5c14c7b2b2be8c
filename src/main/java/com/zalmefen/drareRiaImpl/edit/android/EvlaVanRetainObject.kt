/*
 * Holds the EvlaVanComponent for one EvlaVanRequest inside an Android ViewModel, so the component
 * lives as long as the ViewModel and not one screen instance. createFactory gives the request to
 * ViewModelProvider. The component is built lazily on first read and gets the ViewModel's
 * SupervisorJob, which onCleared cancels.
 */
package com.zalmefen.drareRiaImpl.edit.android

import welroBexEditDi.ComponentFactory
import welroBexEditDi.EvlaVanComponent
import welroBexEditDi.EvlaVanComponentParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.drareRia.EvlaVanRequest
import kotlinx.coroutines.SupervisorJob
import dispatchers.DispatcherProvider

internal class EvlaVanRetainObject(private val request: EvlaVanRequest) : ViewModel() {

    companion object {
        fun createFactory(request: EvlaVanRequest): ViewModelProvider.Factory {
            return Factory(request)
        }

        private class Factory(private val request: EvlaVanRequest) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and returns a new EvlaVanRetainObject, so the cast holds only
             * when this factory is asked for that class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EvlaVanRetainObject(request) as T
            }
        }
    }

    private val scope = SupervisorJob()

    internal val component: EvlaVanComponent by lazy {
        ComponentFactory.getInstance().create(
            dispatcherProvider = DispatcherProvider.provide(),
            params = EvlaVanComponentParams(
                coroutineScope = scope,
                evlaVanRequest = request
            )
        )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
