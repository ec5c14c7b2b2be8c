/*
 * Builds and holds the screen's dependency component for one task id. It is created through a
 * factory so that the id reaches the constructor, and it cancels the shared job when the view
 * model is cleared.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import app.changecard2.ChangeCardForExecutorWebviewComponent
import app.changecard2.ChangeCardForExecutorWebviewComponent2
import app.changecard2.ChangeCardForExecutorWebviewModule

class ChangeCardForExecutorWebviewViewModel(
    private val taskId: Long?
) : ViewModel() {

    companion object {

        fun create(taskId: Long?): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ChangeCardForExecutorWebviewViewModel(
                        taskId = taskId
                    ) as T
            }
    }

    /**
     * Passed into the module so that work started from the component is tied to this view model's
     * lifetime. As a SupervisorJob, one failing child does not cancel the others.
     */
    private val job = SupervisorJob()
    private val dependencies = ChangeCardForExecutorWebviewModule(taskId, job)
    val interactor: ChangeCardForExecutorWebviewComponent = ChangeCardForExecutorWebviewComponent2
        .builder()
        .create(
            AppComponent.get(),
            dependencies
        )

    override fun onCleared() {
        job.cancel()
    }
}
