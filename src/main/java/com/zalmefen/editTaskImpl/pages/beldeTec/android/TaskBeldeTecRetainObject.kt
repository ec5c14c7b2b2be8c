/*
 * Holds the page's dependency graph in a ViewModel so it survives configuration changes.
 * createFactory passes the request through RequestFactory into the constructor. The first read of
 * component builds the graph from the core component, the request and the job, and onCleared
 * cancels that job when the ViewModel store discards this object.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import coredi.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import publishsettingsdi.DaggerTaskBeldeTecComponent
import publishsettingsdi.TaskBeldeTecComponent
import publishsettingsdi.TaskBeldeTecDependencies

class TaskBeldeTecRetainObject(
    private val request: TaskBeldeTecRequest
) : ViewModel() {

    // Handed to the page's dependencies and cancelled in onCleared.
    private val job: CompletableJob = SupervisorJob()

    /**
     * Built once on first read and then reused; Kotlin's default lazy is synchronized, so
     * concurrent first reads share one graph.
     */
    val component: TaskBeldeTecComponent by lazy {
        DaggerTaskBeldeTecComponent
            .factory()
            .create(
                CoreComponent.get(),
                dependencies = TaskBeldeTecDependencies(request, job)
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(request: TaskBeldeTecRequest): ViewModelProvider.Factory {
            return RequestFactory(request)
        }

        private class RequestFactory(
            private val request: TaskBeldeTecRequest
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskBeldeTecRetainObject(request) as T
            }
        }
    }
}
