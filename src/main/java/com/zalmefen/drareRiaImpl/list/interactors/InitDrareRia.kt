package com.zalmefen.drareRiaImpl.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import offer.templates.DrareRiaEntity
import offer.templates.DrareRiaRepository

class InitDrareRia(
    private val dataLocker: DataLocker,
    private val repository: DrareRiaRepository
) {
    // Stores an empty template list under the data lock.
    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val entity = DrareRiaEntity(emptyList())
            // Saving happens only between lock and unlock, matching the read in
            // GetWelroBexInfo.
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so the lock is released even if save throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
