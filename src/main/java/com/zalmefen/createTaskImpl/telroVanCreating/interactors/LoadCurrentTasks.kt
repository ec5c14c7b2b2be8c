/*
 * Fetches the first page of up to 100 tasks for the current user twice, once with state 3 and once
 * with state 6, and returns an error result as soon as either request fails. The state 3 tasks
 * lose those closed for offers ten or more days ago. Both lists are then merged, sorted by
 * descending task id and saved to the repository while the data locker is held. The result only
 * says whether the merged list has any task.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import appservices.ServiceAccess
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.types.TaskState
import com.zalmefen.types.TasksListType
import com.zalmefen.utils.AppLogger
import app.task.entity.TasksItem
import errors2.NetworkError
import java.util.concurrent.TimeUnit
import repositories.TaskRepository
import requests.TaskListResponse

class LoadCurrentTasks(
    private val dataLocker: DataLocker,
    private val repository: TaskRepository,
    private val getUserTasks: GetUserTasks,
) {

    /**
     * run gives the error branches a label so that return@run ends the whole method with
     * Result.Error before anything is saved.
     */
    suspend fun execute(): Result = run {

        val openTasksResult = when (val result = getUserTasks.execute(
            userId = ServiceAccess.readLong(),
            listType = TasksListType.TASKS.id,
            state = 3,
            category = 1,
            page = FIRST_PAGE_INDEX,
            pageSize = PAGE_SIZE
        )) {
            is GetUserTasks.GetUserTasksResult.Error -> return@run Result.Error(networkError = result.networkError)
            is GetUserTasks.GetUserTasksResult.Success -> result.entity
        }

        val otherTasks = when (val result = getUserTasks.execute(
            userId = ServiceAccess.readLong(),
            listType = TasksListType.TASKS.id,
            state = 6,
            category = 1,
            page = FIRST_PAGE_INDEX,
            pageSize = PAGE_SIZE
        )) {
            is GetUserTasks.GetUserTasksResult.Error -> return@run Result.Error(networkError = result.networkError)
            is GetUserTasks.GetUserTasksResult.Success -> result.entity
        }

        // Only the first list is filtered. For example, kept ids 5 and 9 plus other ids 7 become
        // 9, 7, 5.
        val response = (openTasksResult.filterNot { it.isOfferClosedTooLong() } + otherTasks)
            .sortedWith(TaskSortComparator())

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The unlock sits in finally, so the locker is released even when the save throws.
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity = TaskListResponse(tasks = response))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // An empty list is still saved, and in that case success is reported with hasTasksToShow
        // false.
        Result.Success(hasTasksToShow = response.isNotEmpty())
    }

    // Tasks closed for offers at least ten days ago are not shown.
    private fun TasksItem.isOfferClosedTooLong(): Boolean {
        // A task with no closedAt is always kept, whatever its state.
        val timestamp = taskVariant.closedAt ?: return false

        return taskVariant.taskState == TaskState.CLOSED_FOR_OFFERS &&
                System.currentTimeMillis() >= timestamp + TimeUnit.DAYS.toMillis(10)
    }

    sealed class Result {
        data class Success(val hasTasksToShow: Boolean) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    // Orders tasks by id, highest first.
    private class TaskSortComparator : Comparator<TasksItem> {
        override fun compare(lhs: TasksItem, rhs: TasksItem): Int {
            // Passing rhs first reverses the natural order, so higher ids come first.
            return compareValues(rhs.taskId, lhs.taskId)
        }
    }

    companion object {
        private const val FIRST_PAGE_INDEX = 1
        private const val PAGE_SIZE = 100
    }
}
