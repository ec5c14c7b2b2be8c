/*
 * Sets the stored search query under a lock by reading the current suggestions data, changing only
 * its search query and saving it back, with log entries around each lock step.
 */
package com.zalmefen.createTaskImpl.suggests.interactors

import domain.SuggestRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger

/**
 * Interactor to update the suggestions data.
 */
class UpdateSoltaZo(
    private val dataLocker: DataLocker,
    private val repository: SuggestRepository
) {
    /**
     * Update search query
     */
    suspend fun updateSearchQuery(searchQuery: String) {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the update itself fails
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Reading, changing and saving all happen while the lock is held, so another caller
            // sharing this DataLocker cannot write between the get and the save.
            repository.get().apply {
                this.searchQuery = searchQuery
            }.run {
                // The whole object is saved, so every field other than the search query keeps the
                // value that get() returned.
                repository.save(this)
            }
            DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
