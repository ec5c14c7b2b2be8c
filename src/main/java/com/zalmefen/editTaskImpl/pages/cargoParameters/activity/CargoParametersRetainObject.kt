/*
 * Holds the cargo parameters page component in a ViewModel, so it survives configuration changes.
 * The component is created once, on the first getComponent call, from the request and a scope
 * handed over in CargoParametersDeps. onCleared cancels that scope. The companion factory exists
 * because the ViewModel needs a request when it is constructed.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cargoparameters.CargoParametersDeps
import cargoparameters.CargoParametersInjector

import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest

import common.DispatcherProvider

import kotlinx.coroutines.O0_2

class CargoParametersRetainObject(
    private val request: CargoParametersRequest,
) : ViewModel() {

    private val scope = O0_2.b()

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * component.
     */
    private val componentLazy = lazy {
        CargoParametersInjector.factory().create(
            dispatcherProvider = DispatcherProvider.instance(),
            deps = CargoParametersDeps(
                scope = scope,
                request = request,
            ),
        )
    }

    fun getComponent() = componentLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: CargoParametersRequest,
        ): ViewModelProvider.Factory = RequestFactory(request = request)

        private class RequestFactory(
            private val request: CargoParametersRequest,
        ): ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CargoParametersRetainObject(request) as T
        }
    }
}
