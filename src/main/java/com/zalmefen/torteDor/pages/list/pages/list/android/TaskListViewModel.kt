/*
 * Keeps the task list screen's TaskListComponent in a ViewModel so it outlives configuration
 * changes. ViewModelProvider builds the model through the factory from createFactory. The
 * component is built lazily on the first getComponent call from the parent component's
 * dependencies, and it receives the model's SupervisorJob, which is cancelled in onCleared.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.tasklist.di2.DorbeNoComponent
import app.di.loadad.TaskListComponent

internal class TaskListViewModel(private val parentComponent: DorbeNoComponent) : ViewModel() {

    companion object Factory {
        fun createFactory(
            parentComponent: DorbeNoComponent
        ): ViewModelProvider.Factory {
            return ParentFactory(parentComponent)
        }

        private fun createComponent(
            viewModel: TaskListViewModel
        ): TaskListComponent {
            return viewModel.parentComponent.dependencies.create(viewModel.scope)
        }

        private class ParentFactory(
            private val parentComponent: DorbeNoComponent
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always returns a TaskListViewModel, whatever class is
                // requested.
                return TaskListViewModel(parentComponent) as T
            }

        }
    }

    /**
     * Passed to the component when it is created, so anything tied to this job ends when the view
     * model is cleared.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first access only; later calls return the same instance.
     */
    private val taskListComponent: TaskListComponent by lazy {
        createComponent(this)
    }

    fun getComponent(): TaskListComponent {
        return taskListComponent
    }

    override fun onCleared() {
        scope.cancel()
    }
}
