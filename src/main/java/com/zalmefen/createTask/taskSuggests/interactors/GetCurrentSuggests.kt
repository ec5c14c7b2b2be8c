/*
 * Reads the cached search suggestions between lock and unlock on the shared DataLocker, so the
 * read and the release form one guarded step. Debug log lines record each stage around the lock.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import suggests.SearchSuggestions
import suggests.TaskSuggestRepository

class GetCurrentSuggests(
    private val dataLocker: DataLocker,
    private val repository: TaskSuggestRepository
) {
    suspend fun execute(): SearchSuggestions? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // An absent cache entry returns null, which still passes through the finally block and
            // unlocks.
            val data = repository.get() ?: return null
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return data
        } finally {
            // The lock is released on every path, including a failed lock or read
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
