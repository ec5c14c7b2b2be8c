/*
 * Keeps the photo page's dependency graph in a ViewModel, so a rotation reuses the same graph
 * rather than building a new one. The factory from createFactory supplies the request, and
 * component is assembled lazily from the core component, the request and the job. Cancelling the
 * job in onCleared stops the page's work once the owner is gone.
 */
package com.zalmefen.editTaskImpl.pages.photo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import coredi.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import photodi.DaggerTaskPhotoComponent
import photodi.TaskPhotoComponent
import photodi.TaskPhotoDependencies

class TaskPhotoRetainObject(
    private val request: TaskPhotoRequest
) : ViewModel() {

    // Handed to the page's dependencies and cancelled in onCleared.
    private val job: CompletableJob = SupervisorJob()

    val component: TaskPhotoComponent by lazy {
        DaggerTaskPhotoComponent.factory().create(
            coreComponent = CoreComponent.get(),
            taskPhotoComponentDependencies = TaskPhotoDependencies(request, job)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(request: TaskPhotoRequest): ViewModelProvider.Factory {
            return RequestFactory(request)
        }

        private class RequestFactory(private val request: TaskPhotoRequest) : ViewModelProvider.Factory {
            /**
             * modelClass is not read; every call returns a fresh retain object holding the stored
             * request.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskPhotoRetainObject(request) as T
            }
        }
    }
}
