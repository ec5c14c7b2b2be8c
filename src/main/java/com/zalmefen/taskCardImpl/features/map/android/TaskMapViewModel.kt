/*
 * Keeps the task map DI component across configuration changes. The factory passes the request in,
 * and the component is built lazily on first access from the app component and a module given the
 * request and the job.
 */
package com.zalmefen.taskCardImpl.features.map.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.taskmap.di.TaskMapComponent
import app.taskmap.di.TaskMapModule
import com.zalmefen.taskCard.TaskMapRequest
import kotlinx.coroutines.SupervisorJob

/**
 * Здесь создаётся DI компонент, который живёт, пока существует фрагмент
 */
class TaskMapViewModel(private val request: TaskMapRequest) : ViewModel() {

    companion object {
        fun factory(request: TaskMapRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("unchecked_cast")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TaskMapViewModel(request) as T
            }
    }

    /**
     * With a SupervisorJob, a failing child does not cancel its siblings. onCleared cancels all of
     * them.
     */
    private val job = SupervisorJob()

    val component by lazy {
        TaskMapComponent.factory().createTaskMapComponent(
            AppComponent.get(),
            AppComponent.get(),
            TaskMapModule(job, request),
        )
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
