/*
 * Holds the editing screen's Dagger component across fragment recreation. The component is built
 * lazily from the app component and an EditTaskModule given this model's job and request. Clearing
 * the model cancels that job.
 */
package com.zalmefen.editTaskImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTask.EditTaskRequest
import app.di2.AppComponent
import app.di.editTask.DaggerEditTaskComponent
import app.di.editTask.EditTaskModule
import app.di.editTask.ParentComponent
import kotlinx.coroutines.SupervisorJob

class EditTaskViewModel(private val request: EditTaskRequest) : ViewModel() {

    /**
     * With a SupervisorJob, a failed child does not cancel its siblings. The job is cancelled in
     * onCleared.
     */
    private val job = SupervisorJob()
    val component: ParentComponent by lazy { createComponent(this) }

    private fun createComponent(viewModel: EditTaskViewModel): ParentComponent {
        return DaggerEditTaskComponent.factory().create(
            AppComponent.get(),
            EditTaskModule(viewModel.job, viewModel.request)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(request: EditTaskRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory should only be asked for
                    // EditTaskViewModel, as initPresenter does.
                    return EditTaskViewModel(request) as T
                }
            }
        }
    }
}
