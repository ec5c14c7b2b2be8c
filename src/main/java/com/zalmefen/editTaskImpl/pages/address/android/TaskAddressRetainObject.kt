/*
 * Retains a task-address DI component in a ViewModel. The component is created lazily from the
 * global factory, dispatchers and experiment accessors, together with the navigation request and a
 * SupervisorJob that onCleared cancels. createFactory wraps the request so that the
 * ViewModelProvider can construct the ViewModel with it.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import addressDi.TaskAddressComponent
import addressDi.TaskAddressComponentDependencies
import addressDi.TaskAddressComponents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class TaskAddressRetainObject(
    private val request: TaskAddressRequest,
) : ViewModel() {

    // Handed to the component and cancelled together with this object
    private val job: CompletableJob = SupervisorJob()

    /**
     * The global accessors are read on first access of component, not at construction. The request
     * stays fixed for this instance's lifetime.
     */
    val component: TaskAddressComponent by lazy {
        val factory = TaskAddressComponents.factory()
        val dispatchers = AppDispatchers.get()
        val experiment = Experiment.get()
        factory.create(
            TaskAddressComponentDependencies(job, request),
            dispatchers,
            experiment
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(request: TaskAddressRequest): ViewModelProvider.Factory = RequestFactory(request)

        private class RequestFactory(private val request: TaskAddressRequest) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TaskAddressRetainObject(request) as T
            }
        }
    }
}
