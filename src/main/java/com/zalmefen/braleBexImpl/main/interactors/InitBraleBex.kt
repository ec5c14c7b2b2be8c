/*
 * Empties the BraleBex cache repository while holding the DataLocker lock, logging each step under
 * the DataStore tag.
 */
package com.zalmefen.braleBexImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.bralebex.BraleBexCacheRepository

class InitBraleBex(
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository
) {
    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.clear()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            // This runs in finally, so the lock is released even when clear or lock throws, and
            // the exception still reaches the caller.
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
