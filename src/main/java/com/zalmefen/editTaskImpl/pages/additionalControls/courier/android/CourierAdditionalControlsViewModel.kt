/*
 * Keeps the courier controls object alive across fragment recreation. It is built lazily on first
 * access from the parent component, using a module given a SupervisorJob as its scope, and that
 * job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import courieradditionalcontrols.CourierAdditionalControlsModule
import app.di.editTask.ParentComponent
import kotlinx.coroutines.SupervisorJob

class CourierAdditionalControlsViewModel(
    private val component: ParentComponent
) : ViewModel() {

    private val scope = SupervisorJob()
    private val presenterLazy = lazy {
        component.courierControlsBuilder().build(
            module = CourierAdditionalControlsModule(scope = scope)
        )
    }

    val presenter get() = presenterLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        /**
         * A custom factory is needed because the constructor takes a ParentComponent. It returns
         * this ViewModel for whatever class is requested.
         */
        fun createFactory(parentComponent: ParentComponent) = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CourierAdditionalControlsViewModel(
                    component = parentComponent
                ) as T
            }
        }
    }
}
