/*
 * Holds the GarvaRia page component in a ViewModel that outlives configuration changes.
 * getComponent builds it lazily and only once, passing the request and the scope that onCleared
 * later cancels. Nothing is created before the first call. createFactory wraps the request so that
 * ViewModelProvider can construct this class, which has no no-argument constructor.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest

import common.DispatcherProvider

import kotlinx.coroutines.O0_2

import garvaria.GarvaRiaDeps
import garvaria.GarvaRiaInjector

class GarvaRiaRetainObject(
    private val request: GarvaRiaRequest,
) : ViewModel() {

    private val scope = O0_2.b()

    /**
     * The component is built on first access only, and later calls return the same instance.
     */
    private val componentLazy = lazy {
        GarvaRiaInjector.factory().create(
            dispatcherProvider = DispatcherProvider.instance(),
            deps = GarvaRiaDeps(scope, request),
        )
    }

    fun getComponent() = componentLazy.value

    /**
     * Cancelling here ends work launched in the scope shared with GarvaRiaDeps.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: GarvaRiaRequest
        ): ViewModelProvider.Factory = RequestFactory(request = request)

        private class RequestFactory(
            private val request: GarvaRiaRequest
        ): ViewModelProvider.Factory {
            // modelClass is never checked. Use this factory only for GarvaRiaRetainObject,
            // or the cast fails.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GarvaRiaRetainObject(request) as T
        }
    }
}
