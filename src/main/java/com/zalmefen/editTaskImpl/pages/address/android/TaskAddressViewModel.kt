/*
 * Keeps the address screen's Dagger component in a view model, so it outlives the fragment through
 * configuration changes. The component is built on first access from a SupervisorJob owned here
 * and the screen's request. That job is cancelled when the view model is cleared. The private
 * factory is the only path that passes the request into the constructor.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.taskaddress.di.DaggerTaskAddressComponent
import app.taskaddress.di.TaskAddressComponent
import app.taskaddress.di.TaskAddressModule

class TaskAddressViewModel(
    private val request: TaskAddressRequest
) : ViewModel() {

    /**
     * A failing child coroutine does not cancel its siblings under this job. The job is handed to
     * TaskAddressModule and cancelled in onCleared.
     */
    private val scope: Job = SupervisorJob()
    /**
     * Built on the first read of dependencies, which happens in the fragment's initViewModel.
     */
    private val dependenciesLazy = lazy { createDependencies(this) }
    val dependencies: TaskAddressComponent by dependenciesLazy

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        private fun createDependencies(viewModel: TaskAddressViewModel): TaskAddressComponent {
            return DaggerTaskAddressComponent.factory()
                .create(
                    TaskAddressModule(viewModel.scope, viewModel.request),
                    AppComponent.factory(),
                    FcmDependencies.factory()
                )
        }

        fun createFactory(request: TaskAddressRequest): ViewModelProvider.Factory {
            return TaskAddressViewModelFactory(request)
        }

        @Suppress("UNCHECKED_CAST")
        private class TaskAddressViewModelFactory(
            private val request: TaskAddressRequest
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always returns a TaskAddressViewModel whatever class is asked for. The unchecked
                // cast holds only because the fragment requests exactly that class.
                return TaskAddressViewModel(request) as T
            }
        }
    }
}
