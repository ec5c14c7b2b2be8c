/*
 * Empties VerificationCacheRepository between lock() and unlock() on the given DataLocker, with
 * the same logged lock sequence as GetVerification.
 */
package com.zalmefen.verificationSimplifiedImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository

class InitVerification(private val repository: VerificationCacheRepository,
                       private val dataLocker: DataLocker) {

    suspend fun execute() {
        // Initializes the verification while holding the data lock; the lock is released on every path
        with(dataLocker){
            DataLockLogger.log(this, "DataLocker, before lock", "DataStore")
            try {
                lock()
                DataLockLogger.log(this, "DataLocker, before block", "DataStore")
                // clear() is the only repository call, so the lock spans just this step; if it
                // throws, finally still unlocks and the exception propagates.
                repository.clear()
                DataLockLogger.log(this, "DataLocker, after block", "DataStore")
            } finally {
                DataLockLogger.log(this, "DataLocker, before unlock", "DataStore")
                unlock()
                DataLockLogger.log(this, "DataLocker, after unlock", "DataStore")
            }
        }
    }
}
