/*
 * Clears the verification cache while holding the data locker's lock, logging before and after
 * each step under the "DataStore" tag.
 */
package com.zalmefen.verificationImpl.main.interactors

import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitVerification(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker
)  {

    suspend fun execute() { AppLogger.debug(dataLocker,"DataLocker, before lock","DataStore")
        // lock
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker,"DataLocker, before block","DataStore")
            // The clear runs only while the lock is held.
            repository.clear()
            AppLogger.debug(dataLocker,"DataLocker, after block","DataStore")
        } finally {
            AppLogger.debug(dataLocker,"DataLocker, before unlock","DataStore")
            // Unlocking sits in finally, so the lock is released even if clear throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker,"DataLocker, after unlock","DataStore")
        }
    }
}
