/*
 * Builds the dependency component for the onboarding task-creation screen. The companion factory
 * captures the placeholder paint and request and constructs a new view model with them.
 * Construction then creates the component from the app component, FCM dependencies and a module
 * holding a supervisor job, and onCleared cancels that job.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android

import android.graphics.Paint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTask.CreateTaskRequest
import calmetec.StartCreatingComponents
import calmetec.TaskCreationComponent
import calmetec.TaskCreationModule
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.SupervisorJob

class StartCreatingWithOnboardingViewModel(
    placeholderPaint: Paint,
    request: CreateTaskRequest
) : ViewModel() {

    companion object {
        fun create(
            placeholderPaint: Paint,
            request: CreateTaskRequest,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * The factory returns this type whatever modelClass asks for, hence the unchecked
                 * cast.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return StartCreatingWithOnboardingViewModel(
                        placeholderPaint = placeholderPaint,
                        request = request,
                    ) as T
                }
            }
        }
    }

    /**
     * Shared with the module, so work started under it ends with onCleared. As a SupervisorJob,
     * one failing child does not cancel the others.
     */
    private val job = SupervisorJob()

    /**
     * Created eagerly during construction, so a new view model means a new component.
     */
    val component: TaskCreationComponent = StartCreatingComponents
        .newComponentFactory()
        .create(
            appComponent = AppComponent.get(),
            fcmDependencies = FcmDependencies.factory(),
            module = TaskCreationModule(
                job = job,
                placeholderPaint = placeholderPaint,
                request = request,
            ),
        )

    override fun onCleared() {
        job.cancel()
    }
}
