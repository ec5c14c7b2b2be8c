/*
 * Reads the cached work experience under a lock, sends it to the server, and maps the outcome to
 * an UploadResult. The lock is held only around cache reads and writes, not across the network
 * call, and each lock is released in a finally block so an exception does not leave it held. On
 * validation errors, the returned error is written back into the cached edit state before
 * returning.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.utils.logDebug
import app.profile.edit.EditState
import errors2.NetworkError
import app.verification.VerificationCacheRepository

class UploadExperience(
    private val locker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val saveWorkExperience: SaveWorkExperience
) {
    sealed class UploadResult {
        data class Success(private val hasExperience: Boolean) : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
        data object ValidationError : UploadResult()
    }

    suspend fun execute(): UploadResult {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        val userExperience = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // If the cached state is not EditState.Data or has no experience, this yields null,
            // and the null is still passed to saveWorkExperience.
            val experience = repository.get().let {
                (it as? EditState.Data)?.experience?.experience
            }
            logDebug(locker, "DataLocker, after block", "DataStore")
            experience
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }

        when (val result = saveWorkExperience.execute(userExperience)) {
            is SaveWorkExperience.Result.Success -> {
                // The flag records whether any experience was sent; for example, an empty cache
                // gives Success(false).
                return UploadResult.Success(userExperience != null)
            }

            is SaveWorkExperience.Result.Error -> {
                return UploadResult.Error(result.networkError)
            }

            is SaveWorkExperience.Result.ValidationErrors -> {
                logDebug(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    logDebug(locker, "DataLocker, before block", "DataStore")
                    // The cache is locked again here because it was unlocked before the network
                    // call.
                    repository.update {
                        saveExperience(result, this)
                    }
                    logDebug(locker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    logDebug(locker, "DataLocker, after unlock", "DataStore")
                }

                return UploadResult.ValidationError
            }
        }
    }

    /**
     * Runs inside repository.update with the lock held; the cast and !! throw if the cached state
     * is not Data with experience, and the caller's finally still unlocks.
     */
    private fun saveExperience(result: SaveWorkExperience.Result.ValidationErrors, state: EditState) {
        (state as EditState.Data).experience!!.experienceError = result.workExperienceError
    }
}
