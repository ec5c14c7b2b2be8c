/*
 * Loads the next page of the cached list and merges it into the cache. The cache is read under the
 * data lock, the lock is released for the network fetch, and then it is taken again to re-read the
 * cache and write the merge. A page is merged only if the cache still has the same searchUUID and
 * currentPage as the first read. A gateway error returns its NetworkError and leaves the cache
 * untouched.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.tasklist.model.QuariRa

internal class LoadMoreQuariRa(
    private val dataLocker: DataLocker,
    private val repository: SoldeFenCacheRepository,
    private val gateway: QuariRaGateway,
) {

    /**
     * Success is also returned when a fetched page is discarded as stale, so callers cannot tell a
     * merge from a drop.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(): Result2 {
        // Read the cached list while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val cache: QuariRa = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Throws if nothing is cached; the finally block still releases the lock.
            val value = repository.get()!!
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            value
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // For example, currentPage 2 requests page 3 with the same searchUUID.
        val nextPage = cache.currentPage + 1
        return when (val result = gateway.loadSoldeFen(nextPage, cache.searchUUID)) {
            is QuariRaGateway.LoadResult.Error -> {
                Result2.Error(result.networkError)
            }

            is QuariRaGateway.LoadResult.Success -> {
                // Merge the new page into the cache while holding the data lock
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    val freshCache = repository.get()!!
                    // A page fetched for a list that has since been replaced or advanced is dropped.
                    if (freshCache.searchUUID != cache.searchUUID || freshCache.currentPage != cache.currentPage) return Result2.Success
                    // A null list counts as empty. Existing order is kept, and new items are
                    // appended only if no equal item is already present.
                    freshCache.tasks = (freshCache.tasks ?: emptyList()).toMutableList().apply {
                        result.items.forEach {
                            if (!contains(it)) {
                                add(it)
                            }
                        }
                    }
                    freshCache.currentPage = nextPage
                    // Only an empty page sets hasMore to false; a short non-empty page leaves it
                    // true.
                    freshCache.hasMore = result.items.isNotEmpty()
                    repository.save(freshCache)
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                Result2.Success
            }
        }
    }
}
