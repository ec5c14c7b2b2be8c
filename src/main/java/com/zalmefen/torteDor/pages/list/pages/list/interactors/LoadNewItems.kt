/*
 * Refreshes the first page of the task list and reports how many tasks are new since the last
 * stored list. It checks whether the current profile is premium, fetches page 1 under a fresh
 * request id and writes the outcome to the task repository. On gateway failure it stores an empty
 * result and returns the error. On success it reads the old params under the DataLocker, then,
 * under a second lock, records the old top task id and stores the new page; afterwards it resets
 * the page counter and tracks the load.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.analytics.SearchSource
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.Logger
import errors.ErrorInfo
import events.LoadItemsEvent
import preferences.UserPreference
import profile.GetCurrentProfile
import tasks.LastTaskBeforeUpdateRepository
import tasks.TaskCountRequest
import tasks.TaskGateway
import tasks.TaskRepository
import tasks.TaskSearchParams
import tracking.AnalyticsManager
import java.util.UUID

internal class LoadNewItems(
    private val gateway: TaskGateway,
    private val repository: TaskRepository,
    private val lastTaskBeforeUpdateRepository: LastTaskBeforeUpdateRepository,
    private val locker: DataLocker,
    private val userPreference: UserPreference,
    private val pageContainer: Container<Int>,
    private val analyticsManager: AnalyticsManager,
    private val getCurrentProfile: GetCurrentProfile,
) {

    /**
     * Outcome of one refresh: the count of new tasks, or the gateway's error.
     */
    sealed class Result {
        data class Success(val newTaskCount: Int) : Result()
        data class Error(val error: ErrorInfo) : Result()
    }

    /**
     * A failed profile lookup is treated as not premium, so the refresh goes on rather than
     * failing.
     */
    suspend operator fun invoke(): Result =
        when (val profileResult = getCurrentProfile()) {
            is GetCurrentProfile.Result.Failure -> false
            is GetCurrentProfile.Result.Success -> profileResult.profile().settings().isPremium()
        }.let { isPremium ->
            val requestUid = UUID.randomUUID()
            // The same requestUid goes into the fetch, the stored params and the analytics event,
            // so all three refer to one request.
            gateway.fetchTasks(page = 1, requestUid = requestUid).let { result ->
                when (result) {
                    is TaskGateway.GatewayResult.Failure -> {
                        // On failure the stored list is replaced by an empty one with hasMore
                        // false, though it still keeps this requestUid and premium flag.
                        repository.save(
                            TaskSearchParams(
                                totalCount = 0,
                                taskItems = emptyList(),
                                hasMore = false,
                                null,
                                requestUid = requestUid,
                                isPremium = isPremium
                            )
                        )
                        Result.Error(result.error())
                    }
                    is TaskGateway.GatewayResult.Success -> {
                        // Params stored before this refresh, read under the data lock
                        Logger.log(locker, "DataLocker, before lock", "DataStore")
                        val searchParams = try {
                            locker.lock()
                            Logger.log(locker, "DataLocker, before block", "DataStore")
                            repository.getSearchParams().also {
                                Logger.log(locker, "DataLocker, after block", "DataStore")
                            }
                        } finally {
                            Logger.log(locker, "DataLocker, before unlock", "DataStore")
                            locker.unlock()
                            Logger.log(locker, "DataLocker, after unlock", "DataStore")
                        }
                        Logger.log(locker, "DataLocker, before lock", "DataStore")
                        try {
                            locker.lock()
                            Logger.log(locker, "DataLocker, before block", "DataStore")
                            // Uses the top task of the earlier list, or 0 when that list was
                            // empty.
                            lastTaskBeforeUpdateRepository.save(TaskCountRequest(searchParams.taskItems.firstOrNull()?.id ?: 0L))
                            // hasMore is forced false while the user preference hides the task
                            // list, even if the server has more pages.
                            repository.save(
                                TaskSearchParams(
                                    totalCount = result.totalCount(),
                                    taskItems = result.tasks(),
                                    hasMore = result.hasMore() && !userPreference.isTaskListHidden(),
                                    null,
                                    requestUid = requestUid,
                                    isPremium = isPremium
                                )
                            )
                            Logger.log(locker, "DataLocker, after block", "DataStore")
                        } finally {
                            Logger.log(locker, "DataLocker, before unlock", "DataStore")
                            locker.unlock()
                            Logger.log(locker, "DataLocker, after unlock", "DataStore")
                        }
                        // The counter now matches the single page just stored.
                        pageContainer.set(1)
                        analyticsManager.track(LoadItemsEvent(requestUid, SearchSource.ALL_TASKS.nameValue, isSimilarSearch = false))
                        // Server total minus the old params' loadedCount(); e.g. a total of 57
                        // after 50 loaded gives 7.
                        Result.Success(result.totalCount() - searchParams.loadedCount())
                    }
                }
            }
        }
}
