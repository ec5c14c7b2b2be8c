/*
 * Reads and clears the error text stored in the SMS-code repository. It holds the shared
 * DataLocker around each access, so the access does not interleave with other holders of that
 * lock. Every step is logged against the locker for tracing.
 */
package com.zalmefen.phoneVerificationImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.verifyphone.cache.VerifySmsCodeRepository

class VerifyErrorManager(
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository
) {
    suspend fun getError(): String {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing record and a null error both come back as an empty string, so callers
            // never get null.
            val error = repository.get()?.error.orEmpty()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return error
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun resetError() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Clearing writes an empty string into the stored record rather than removing the
            // record.
            repository.update { error = "" }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
