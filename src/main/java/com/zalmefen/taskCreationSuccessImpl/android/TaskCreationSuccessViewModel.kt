/*
 * Keeps the screen's dependency component alive across configuration changes. The component is
 * built lazily from the request, the app component, and a coroutine context made by adding a
 * supervisor job to osInfo. onCleared cancels that job, stopping work launched in this context
 * once the view model is discarded.
 */
package com.zalmefen.taskCreationSuccessImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import di.taskcreationsuccess.DaggerTaskCreationSuccessComponent
import di.taskcreationsuccess.TaskCreationSuccessComponent
import kotlinx.coroutines.SupervisorJob

class TaskCreationSuccessViewModel(private val request: TaskCreationSuccessRequest) : ViewModel() {

    /**
     * A supervisor job, so one failing child does not cancel its siblings.
     */
    private val job = SupervisorJob()

    val component by lazy {
        createComponent()
    }

    private fun createComponent(): TaskCreationSuccessComponent {
        return DaggerTaskCreationSuccessComponent
            .factory()
            .create(
                request,
                AppComponent.get().osInfo + job,
                AppComponent.get()
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object ViewModelFactory2 {

        fun createFactory(
            request: TaskCreationSuccessRequest
        ) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked: whatever class is requested, this factory returns this
                // view model.
                return TaskCreationSuccessViewModel(request) as T
            }
        }
    }
}
