/*
 * Fetches the user's drafts from the network in pages of 50 and stores them in the locally held
 * tasks list. loadTasks fetches the first page and replaces whatever was stored. loadNextPage
 * reads the last stored task id, then fetches the page after it and appends it. Every repository
 * read and write happens between dataLocker.lock and an unlock in finally, so an exception still
 * releases the lock. A network error returns an error outcome and leaves storage untouched.
 */
package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetUserDrafts
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.utils.AppLogger
import tasksList.data.TasksListEntity
import tasksList.data.TasksListRepositoryImpl

class LoadDrafts(
    private val userDrafts: GetUserDrafts,
    private val repository: TasksListRepositoryImpl,
    private val dataLocker: DataLocker,
    private val userTasksRequest: UserTasksRequest
) : TasksListInteractor {

    override suspend fun loadTasks(): TasksListInteractor.TasksListOutcome {
        return loadPage(lastTaskId = null)
    }

    override suspend fun loadNextPage(): TasksListInteractor.TasksListOutcome {
        // Continues after the last stored draft; without one the first page is loaded again.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock covers only this read and is released before loadPage makes its network call;
        // loadPage takes it again for the write.
        val lastTaskId: Long? = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val taskId = repository.get()?.tasks?.lastOrNull()?.taskId
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            taskId
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return loadPage(lastTaskId)
    }

    private suspend fun loadPage(lastTaskId: Long?): TasksListInteractor.TasksListOutcome {
        // The first page passes DEFAULT_LAST_TASK_ID, which is 0, as the cursor.
        val drafts: GetUserDrafts.GetUserDraftsResult.Success = when (val userDraftsResult: GetUserDrafts.GetUserDraftsResult = userDrafts.execute(
                PAGE_SIZE,
                lastTaskId ?: DEFAULT_LAST_TASK_ID,
                userTasksRequest.userId
            )
        ) {
            is GetUserDrafts.GetUserDraftsResult.Success -> userDraftsResult
            is GetUserDrafts.GetUserDraftsResult.Error -> return TasksListInteractor.TasksListOutcome.NetworkErrorOutcome(userDraftsResult.networkError)
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With nothing stored yet, a fresh entity with an empty list is filled and saved.
            val local = (repository.get() ?: TasksListEntity(1, true, emptyList()))
            // A null cursor means a first-page load, so stored tasks are replaced; otherwise the
            // new page is appended.
            local.tasks = when (lastTaskId) {
                null -> drafts.items
                else -> local.tasks + drafts.items
            }
            // A full page suggests more may follow: 50 items set true and 37 set false. If the
            // final page has exactly 50 items, the next call returns none and sets false.
            local.hasNextPage = (drafts.items.size == PAGE_SIZE)
            repository.save(local)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return TasksListInteractor.TasksListOutcome.SuccessOutcome
    }

    private companion object {
        private const val PAGE_SIZE = 50
        private const val DEFAULT_LAST_TASK_ID = 0L
    }
}
