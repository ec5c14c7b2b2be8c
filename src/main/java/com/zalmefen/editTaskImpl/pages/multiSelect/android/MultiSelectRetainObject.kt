/*
 * Holds the multi-select page component in a ViewModel that is kept across configuration changes.
 * The component is built on the first getComponent call, with the request and a scope passed in
 * MultiSelectDeps. onCleared cancels that scope when the owner is finally destroyed.
 * RequestFactory lets ViewModelProvider create the ViewModel with its request.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest

import common.DispatcherProvider

import kotlinx.coroutines.O0_2

import multiselect.MultiSelectDeps
import multiselect.MultiSelectInjector

class MultiSelectRetainObject(
    private val request: MultiSelectRequest,
) : ViewModel() {

    private val scope = O0_2.b()

    private val componentLazy = lazy {
        MultiSelectInjector.factory().create(
            dispatcherProvider = DispatcherProvider.instance(),
            deps = MultiSelectDeps(
                scope = scope,
                request = request
            )
        )
    }

    fun getComponent() = componentLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: MultiSelectRequest,
        ): ViewModelProvider.Factory = RequestFactory(request = request)

        private class RequestFactory(
            private val request: MultiSelectRequest,
        ): ViewModelProvider.Factory {
            // modelClass is ignored, so ask this factory only for MultiSelectRetainObject.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MultiSelectRetainObject(request) as T
        }
    }
}
