/*
 * Holds the complaint screen's dependency component so that it outlives configuration changes. The
 * component is built on first access from the app component and a module carrying the request and
 * this view model's job, and cancelling that job in onCleared ends the work tied to it.
 */
package com.zalmefen.taskCardImpl.features.complaint.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.TaskComplaintRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import taskcard.complaint.di.TaskComplaintComponent
import taskcard.complaint.di.TaskComplaintComponentFactory
import taskcard.complaint.di.TaskComplaintModule

class TaskComplaintViewModel(private val request: TaskComplaintRequest) : ViewModel() {

    companion object {
        fun createFactory(request: TaskComplaintRequest): ViewModelProvider.Factory {
            return TaskComplaintViewModelFactory(request)
        }

        private fun TaskComplaintViewModel.createComponent(): TaskComplaintComponent {
            return TaskComplaintComponentFactory.factory().create(
                AppComponent.get(),
                AppComponent.get(),
                TaskComplaintModule(job, request)
            )
        }

        class TaskComplaintViewModelFactory(private val request: TaskComplaintRequest) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a TaskComplaintViewModel, so this factory
                // only serves that class.
                return TaskComplaintViewModel(request) as T
            }
        }
    }

    /**
     * A supervisor job, so one failing child does not cancel the others.
     */
    private val job = SupervisorJob()
    private val componentLazy by lazy { createComponent() }
    val component: TaskComplaintComponent get() = componentLazy

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
