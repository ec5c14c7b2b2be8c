/*
 * Declares suspending loads of the tasks list and its next page, each returning success or a
 * wrapped network error.
 */
package com.zalmefen.tasksListImpl.interactors

import errors2.NetworkError

interface TasksListInteractor {

    sealed class TasksListOutcome {
        data class NetworkErrorOutcome(val networkError: NetworkError) : TasksListOutcome()
        data object SuccessOutcome : TasksListOutcome()
    }

    suspend fun loadTasks(): TasksListOutcome

    suspend fun loadNextPage(): TasksListOutcome
}
