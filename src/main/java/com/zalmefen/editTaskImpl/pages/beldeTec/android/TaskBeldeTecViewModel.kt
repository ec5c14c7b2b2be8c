/*
 * Keeps a dependency component and a supervisor job alive for as long as the fragment's view model
 * lives, so both survive configuration changes. The component is built lazily on first access to
 * presenter and receives the app component and a module that carries the request and the job.
 * Clearing the model cancels the job.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import beldetec.di.DaggerBeldeTecComponent
import beldetec.di.TaskBeldeTecComponent
import beldetec.di.TaskBeldeTecModule

class TaskBeldeTecViewModel(
    private val request: TaskBeldeTecRequest
) : ViewModel() {
    private val scope = SupervisorJob()
    private val presenterLazy = lazy { createPresenter() }
    val presenter by presenterLazy

    override fun onCleared() {
        scope.cancel()
    }

    private fun createPresenter(): TaskBeldeTecComponent {
        return DaggerBeldeTecComponent
            .factory()
            .create(
                AppComponent.get(),
                TaskBeldeTecModule(request, scope)
            )
    }

    companion object {
        /**
         * Used only when no model exists yet; later lookups return the stored instance and ignore
         * this request.
         */
        fun factory(request: TaskBeldeTecRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast holds only while this factory builds TaskBeldeTecViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TaskBeldeTecViewModel(
                        request
                    ) as T
            }
    }
}
