/*
 * Builds the photo page state by reading the cached verification data while holding the data lock
 * and reducing it to the avatar URL and the first and last names. The lock is taken and released
 * within a single reduceState call, with a log entry around each step.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class PhotoReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
) : BaseReducer<PhotoReducer.Result>() {

    data class Result(
        val avatarUrl: String?,
        val firstName: String,
        val lastName: String,
    )

    override suspend fun reduceState(): Result {
        // Loads the data while holding the data lock, logging every step around it
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        /**
         * The finally block releases the lock and logs even when the read or the cast throws, so
         * any exception reaches the caller only after unlock.
         */
        val result = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The cast throws ClassCastException when the repository holds any state other than
            // EditState.Data.
            val data = repository.get() as EditState.Data
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result(
            avatarUrl = result.avatarUrl,
            firstName = result.firstNameInfo.name,
            lastName = result.lastNameInfo.name,
        )
    }

}
