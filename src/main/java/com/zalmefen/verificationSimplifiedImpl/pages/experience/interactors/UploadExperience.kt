/*
 * Reads the cached experience value while holding the data lock, sends it through
 * SaveWorkExperience, and turns the outcome into an ExecuteResult. On validation errors it takes
 * the lock a second time to write the error into the cached state, then reports Completed.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.utils.DataLockLogger
import errors2.NetworkError
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadExperience(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val saveWorkExperience: SaveWorkExperience,
) {

    /**
     * Success carries whether an experience value was present, Error carries the network failure,
     * and Completed means validation errors were stored in the cache instead of returned.
     */
    sealed class ExecuteResult {
        data class Success(val hasExperience: Boolean) : ExecuteResult()

        object Completed : ExecuteResult()

        data class Error(val networkError: NetworkError) : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        // Declared outside the try so the value read under the lock is still visible once the lock
        // is released.
        var experienceId: Int? = null

        // The lock is always released, even when the guarded block fails
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The cached state must be EditState.Data; any other state makes the cast throw, and
            // the finally still unlocks.
            experienceId = (repository.get() as EditState.Data).experience.experience
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The save runs after the lock is released, and a null id is still sent.
        with(saveWorkExperience.execute(experienceId)) {
            return when (this) {
                is SaveWorkExperience.Result.Success -> ExecuteResult.Success(experienceId != null)
                is SaveWorkExperience.Result.Error -> ExecuteResult.Error(networkError)
                is SaveWorkExperience.Result.ValidationErrors -> {
                    DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                        // The cache is changed in place, so this write is guarded by the same lock
                        // as the read.
                        repository.update {
                            (this as EditState.Data).experience.experienceError = workExperienceError
                        }
                        DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    } finally {
                        DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                    }
                    ExecuteResult.Completed
                }
            }
        }
    }
}
