/*
 * Loads the first page of recommended items under a new random search UUID and merges it into the
 * cached QuariRa. The network call runs before the DataLocker is taken, so the lock covers only
 * the read-modify-save of the cache. A network error returns Result.Error without touching the
 * cache or analytics. On success it updates tasks, page, hasMore and UUID, then reports a
 * TaskSearchEvent carrying the same UUID.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.analytics.SearchSource
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.utils.AppLogger
import analytics.core.EventHandler
import app.analytics.events.TaskSearchEvent
import errors2.NetworkError
import java.util.UUID

internal class LoadAndUpdateQuariRa(
    private val dataLocker: DataLocker,
    private val repository: SoldeFenCacheRepository,
    private val gateway: QuariRaGateway,
    private val analyticsManager: EventHandler,
) {

    suspend operator fun invoke(): Result {
        // One UUID links the request, the cached state and the analytics event.
        val uuid = UUID.randomUUID()
        val loadTasksResult = gateway.loadSoldeFen(
            page = 1,
            searchUUID = uuid,
        )
        if (loadTasksResult is QuariRaGateway.LoadResult.Error) {
            return Result.Error(
                networkError = loadTasksResult.networkError,
            )
        }
        // Error has already returned above, so this cast exposes items; it would throw for any
        // other LoadResult type.
        loadTasksResult as QuariRaGateway.LoadResult.Success

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // get()!! throws if nothing was cached, so InitQuariRa must have run first; the
            // exception still passes through finally, which releases the lock.
            val oldData = repository.get()!!
            oldData.let {
                it.tasks = loadTasksResult.items
                it.currentPage = 1
                // Any non-empty page counts as possibly having more: 20 items gives true, 0 gives
                // false. Screen status and the user fields are left as they were.
                it.hasMore = loadTasksResult.items.isNotEmpty()
                it.searchUUID = uuid
            }
            repository.save(oldData)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        }
        finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Sent only on success and after the lock is released, so analytics work never holds up
        // other cache users.
        analyticsManager.handleEvent(
            TaskSearchEvent(
                searchRequestId = uuid,
                searchSource = SearchSource.RECOMMENDED.nameValue,
                isMap = false,
            ),
        )
        return Result.Success
    }

    /**
     * Lets callers tell success apart from a network failure.
     */
    sealed class Result {
        data object Success: Result()
        data class Error(
            val networkError: NetworkError,
        ): Result()
    }
}
