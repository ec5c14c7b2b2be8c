/*
 * Resets the stored search and display state to defaults. While holding the shared data lock, it
 * clears the saved search text but keeps the rest of the stored search entry. It then stores a new
 * entity in LIST show mode. TellaNexReducer reads these values back under the same lock.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.utils.AppLogger
import tellanex.TellaNexEntity
import tellanex.TellaNexSearchEntity
import app.tellanex.cache.TellaNexRepository
import app.tellanex.cache.TellaNexSearchRepository

class InitTellaNex(
    private val dataLocker: DataLocker,
    private val searchRepository: TellaNexSearchRepository,
    private val repository: TellaNexRepository
) {
    suspend fun execute() {
        // The block runs under the data lock; the lock is always released, also on failure.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // When nothing is stored yet, an entry with empty text and an empty set is built, so
            // save always receives an entry.
            val prevData = searchRepository.get() ?: TellaNexSearchEntity("", mutableSetOf())
            prevData.searchText = ""
            searchRepository.save(prevData)
            // Any previously saved show mode is overwritten.
            repository.save(TellaNexEntity(TaskShowMode.LIST))
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
