/*
 * Reads single fields from the cached value returned by SoldeFenCacheRepository.get() while
 * holding the DataLocker. All four methods follow the same sequence: log, lock, read the cache,
 * log, then log and unlock in finally. A missing cache or missing field becomes null, 0 or false
 * instead of an error.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.utils.log
import java.util.UUID

internal class GetQuariRaInfo(
    private val locker: DataLocker,
    private val repository: SoldeFenCacheRepository
) {
    /**
     * Returns null when the repository holds nothing; the also block logs after the value is
     * computed but before finally releases the lock.
     */
    suspend fun getSearchUuid(): UUID? {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            return repository.get()?.searchUUID
                .also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            // Code in finally runs on every exit from the try, including the return and any
            // exception from repository.get().
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Scans tasks in order, so if several tasks share an id, the first one's name wins; null if
     * the cache, the list or a match is missing.
     */
    suspend fun getTaskTitle(taskId: Long): String? {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            return repository.get()?.tasks?.firstOrNull { it.id == taskId }?.name
                .also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun getTasksSize(): Int {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // An absent cache or task list counts as 0, the same as an empty list.
            return (repository.get()?.tasks?.size ?: 0)
                .also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun hasMoreTasksToLoad(): Boolean {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // An absent cache reads as false, meaning no more tasks to load.
            return (repository.get()?.hasMore ?: false)
                .also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
