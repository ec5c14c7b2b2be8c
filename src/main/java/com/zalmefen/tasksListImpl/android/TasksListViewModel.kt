/*
 * Keeps the task list's dependency component in a ViewModel so it survives fragment recreation.
 * The component is built eagerly from the request and the app component, and the coroutine job it
 * receives is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.tasksListImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.tasksList.UserTasksRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import app.tasklist.di.TasksListComponents
import app.tasklist.di.TasksListModule

class TasksListViewModel(userTasksRequest: UserTasksRequest) : ViewModel() {
    private val scope = SupervisorJob()

    val presenter = TasksListComponents.createFactory()
        .create(
            TasksListModule(scope, userTasksRequest),
            AppComponent.get(),
        )

    /**
     * Cancelling the SupervisorJob stops work launched under the scope passed to TasksListModule.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: UserTasksRequest) = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TasksListViewModel. The cast
            // holds only because the fragment requests exactly that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TasksListViewModel(request) as T
        }
    }
}
