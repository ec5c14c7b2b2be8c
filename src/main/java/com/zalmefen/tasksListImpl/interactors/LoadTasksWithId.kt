/*
 * Fetches a user's tasks from the network in pages of fifty and merges them into a stored
 * task-list entity. loadTasks requests page 1, and loadNextPage reads the stored current page and
 * requests the one after it. Every repository read and write runs between dataLocker.lock and
 * unlock, with unlock in a finally block so a thrown exception still releases the lock. A network
 * error returns before storage is touched.
 */
package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetUserTasks.GetUserTasksResult
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.interactors.TasksListInteractor.TasksListOutcome
import com.zalmefen.tasksListImpl.interactors.TasksListInteractor.TasksListOutcome.NetworkErrorOutcome
import com.zalmefen.tasksListImpl.interactors.TasksListInteractor.TasksListOutcome.SuccessOutcome
import com.zalmefen.utils.logDebug
import tasksList.data.TasksListEntity
import tasksList.data.TasksListRepositoryImpl

class LoadTasksWithId(
    private val userTasks: GetUserTasks,
    private val repository: TasksListRepositoryImpl,
    private val dataLocker: DataLocker,
    private val request: UserTasksRequest,
) : TasksListInteractor {

    companion object {
        /**
         * A page that returns exactly this many tasks is taken to mean more may follow.
         */
        private const val TASKS_LIMIT = 50
    }

    override suspend fun loadTasks(): TasksListOutcome = loadPage(1)

    override suspend fun loadNextPage(): TasksListOutcome {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock covers only this read and is released before the network call, so the stored
        // state can change before loadPage saves.
        val currentPage = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val storedPage = repository.get()?.currentPage
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            storedPage
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // With no stored entity the page counts as 1, so page 2 is requested; a stored page 3
        // requests page 4.
        return loadPage((currentPage ?: 1) + 1)
    }

    private suspend fun loadPage(page: Int): TasksListOutcome {
        val tasks = when (val getTasksResult = userTasks.execute(
            userId = request.userId,
            listType = request.tasksListType.id,
            state = request.taskFilter.filterId,
            category = 1,
            page = page,
            pageSize = TASKS_LIMIT,
        )) {
            is GetUserTasksResult.Success -> getTasksResult.entity
            is GetUserTasksResult.Error -> return NetworkErrorOutcome(getTasksResult.networkError)
        }

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // With nothing stored yet, the starting entity has page 1, hasNextPage true and no
            // tasks.
            val currentState = repository.get() ?: TasksListEntity(1, true, emptyList())
            // Page 1 replaces the stored tasks, and any later page appends to them.
            when (page) {
                1 -> currentState.tasks = tasks
                else -> currentState.let { it.tasks = it.tasks.plus(tasks) }
            }
            currentState.currentPage = page
            // For example, 50 returned tasks gives true and 49 gives false.
            currentState.hasNextPage = tasks.size == TASKS_LIMIT
            repository.save(currentState)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        return SuccessOutcome
    }
}
