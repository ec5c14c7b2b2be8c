/*
 * Reads the cached verification edit state while holding the shared data lock and reduces it to a
 * result with only the avatar URL. reduceState logs each lock stage, locks, reads and casts the
 * repository value, then unlocks in finally before building the result.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class CytaZaReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
) : BaseReducer<CytaZaReducer.Result>() {

    data class Result(val avatarUrl: String?)

    override suspend fun reduceState(): Result {
        // The request runs while the data locker is held; it is released on every path.
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val apiResponse = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the cached value is not EditState.Data, the cast throws ClassCastException. The
            // finally block still unlocks, and the exception leaves reduceState.
            val response = repository.get() as EditState.Data
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            response
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * avatarUrl is passed through unchanged, so a null URL yields a Result with null.
         */
        return Result(apiResponse.avatarUrl)
    }
}
