/*
 * Keeps the task photo dependency component across configuration changes. The component is built
 * on first access from the request, a supervisor job and the app component. The job is cancelled
 * when the view model is cleared.
 */
package com.zalmefen.editTaskImpl.pages.photo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import app.taskphoto.di.TaskPhotoComponent
import app.taskphoto.di.TaskPhotoModule
import kotlinx.coroutines.SupervisorJob

class TaskPhotoViewModel(private val request: TaskPhotoRequest) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * Built lazily once per view model, so every fragment recreated under the same owner gets the
     * same component.
     */
    val presenter by lazy {
        TaskPhotoComponent.newFactory()
            .create(
                TaskPhotoModule(request, job),
                AppComponent.get()
            )
    }

    override fun onCleared() {
        // Cancelling the shared job stops any work tied to it once the owning fragment is gone for
        // good.
        job.cancel()
    }

    companion object {

        fun createFactory(request: TaskPhotoRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always returns this view model, so the factory fits
                    // only TaskPhotoViewModel requests.
                    return TaskPhotoViewModel(request) as T
                }
            }
        }
    }
}
