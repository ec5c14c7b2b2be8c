/*
 * Keeps the task price dependency component alive across configuration changes. The component is
 * built lazily from the app component and from a module that holds the request and a
 * SupervisorJob, and that job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.price.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import taskPrice.component.DaggerTaskPriceComponent
import taskPrice.component.TaskPriceComponent
import taskPrice.component.TaskPriceModule

class TaskPriceViewModel(private val request: TaskPriceRequest) : ViewModel() {
    /**
     * Handed to the module, so cancelling it in onCleared ends anything the component ties to this
     * job.
     */
    private val scope = SupervisorJob()

    /**
     * Built once per ViewModel on first access, so a fragment recreated after rotation gets the
     * same component back.
     */
    val component by lazy { createComponent() }

    override fun onCleared() {
        scope.cancel()
    }

    private fun createComponent(): TaskPriceComponent {
        return DaggerTaskPriceComponent.factory()
            .create(
                AppComponent.get(),
                TaskPriceModule(scope, request),
            )
    }

    companion object {
        fun createFactory(request: TaskPriceRequest) : ViewModelProvider.Factory {
            return TaskPriceViewModelFactory(request)
        }

        class TaskPriceViewModelFactory(private val request: TaskPriceRequest) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always builds a TaskPriceViewModel, whatever modelClass is passed, so the
                // unchecked cast holds only when that is the class requested, as it is in
                // setupViewModel.
                return TaskPriceViewModel(request) as T
            }
        }
    }
}
