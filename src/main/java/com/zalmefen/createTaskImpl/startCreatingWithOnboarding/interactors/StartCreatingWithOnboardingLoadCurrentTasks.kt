/*
 * Fetches two lists of the user's tasks through GetUserTasks, which differ only in the state
 * argument, merges them and stores the result in the onboarding repository. Entries from the first
 * list whose offers closed ten or more days ago are dropped before merging, and
 * TasksByDateComparator orders the merged list. The save runs while DataLocker is held, with each
 * lock paired with an unlock. Callers learn only whether any task was saved, or which network
 * error stopped the load.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import appservices.ServiceAccess
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.types.TaskState
import com.zalmefen.types.TasksListType
import com.zalmefen.utils.AppLogger
import requests.TaskListResponse
import errors2.NetworkError
import data.onboarding.StartCreatingWithOnboardingRepository
import app.task.entity.TasksItem
import java.util.concurrent.TimeUnit

class StartCreatingWithOnboardingLoadCurrentTasks(
    private val dataLocker: DataLocker,
    private val repository: StartCreatingWithOnboardingRepository,
    private val getUserTasks: GetUserTasks,
) {

    /**
     * The two requests run one after another, and if either fails the method returns that error
     * before anything is saved.
     */
    suspend fun execute(): LoadResult {
        val activeTasks = when (val tasksResult = getUserTasks.execute(
            userId = ServiceAccess.readLong(),
            listType = TasksListType.TASKS.id,
            state = 3,
            category = 1,
            page = 1,
            pageSize = TASKS_TO_LOAD
        )) {
            is GetUserTasks.GetUserTasksResult.Success -> tasksResult.entity
            is GetUserTasks.GetUserTasksResult.Error -> return LoadResult.Error(tasksResult.networkError)
        }

        val recentTasks = when (val tasksResult = getUserTasks.execute(
            userId = ServiceAccess.readLong(),
            listType = TasksListType.TASKS.id,
            state = 6,
            category = 1,
            page = 1,
            pageSize = TASKS_TO_LOAD
        )) {
            is GetUserTasks.GetUserTasksResult.Success -> tasksResult.entity
            is GetUserTasks.GetUserTasksResult.Error -> return LoadResult.Error(tasksResult.networkError)
        }

        // For example, 3 activeTasks with one expired plus 2 recentTasks gives 4 items; a task
        // present in both lists appears twice, since nothing removes duplicates.
        val tasks = (activeTasks.filterNot { it.isClosedForOffersExpired() } + recentTasks)
            .sortedWith(TasksByDateComparator())

        // Save under the data lock; the lock is always released, also on failure
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(TaskListResponse(tasks))
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // False only when the filtered merge is empty, for instance when both requests returned no
        // items.
        return LoadResult.Success(
            hasTasksToShow = tasks.isNotEmpty()
        )
    }

    // True for tasks closed for offers at least ten days ago
    private fun TasksItem.isClosedForOffersExpired(): Boolean =
        taskVariant.closedAt?.let { closedForOffersTime ->
            taskVariant.taskState == TaskState.CLOSED_FOR_OFFERS &&
                System.currentTimeMillis() >= closedForOffersTime + TimeUnit.DAYS.toMillis(10)
        } ?: false

    sealed class LoadResult {
        data class Success(
            val hasTasksToShow: Boolean,
        ) : LoadResult()

        data class Error(
            val networkError: NetworkError,
        ) : LoadResult()
    }

    companion object {

        /**
         * Requested page size for each of the two calls; only page 1 is ever fetched.
         */
        private const val TASKS_TO_LOAD = 100

    }
}
