/*
 * Reads the cached personal-info edit state, sends its city, names and birthday to
 * SavePersonalInfoSimplified, and turns the reply into an UploadResult. The DataLocker is locked
 * only around each cache access and released in a finally block, so the network call runs
 * unlocked. When the reply carries per-field errors, the lock is taken again and those errors are
 * written into the cached state before being returned.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class UploadPersonalInfo(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val savePersonalInfoSimplified: SavePersonalInfoSimplified
) {

    /**
     * The cached state must be EditState.Data with a non-null cityId and birthday. Otherwise a
     * cast or a `!!` throws, after the first lock has already been released.
     */
    suspend fun execute(): UploadResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock covers only the read, so the cache is not held while the save request is in
        // flight.
        val data = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The cast throws if the cached state is not Data. The finally block still
            // releases the lock.
            val personalInfo = repository.get() as EditState.Data
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            personalInfo
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The birthday is sent as epoch milliseconds through toInstant().toEpochMilli().
        val result = savePersonalInfoSimplified.execute(
            cityId = data.cityInfo.cityId!!,
            firstName = data.firstNameInfo.name,
            lastName = data.lastNameInfo.name,
            birthday = data.birthdayInfo.birthday!!.toInstant().toEpochMilli()
        )
        // Each shown Result case maps to the UploadResult of the same shape. Only MultipleError
        // touches the cache again.
        return when (result) {
            is SavePersonalInfoSimplified.Result.Success -> UploadResult.Success
            is SavePersonalInfoSimplified.Result.SingleNetworkError -> UploadResult.SingleNetworkError(result.networkError)
            is SavePersonalInfoSimplified.Result.SingleError -> UploadResult.SingleError(result.message)
            is SavePersonalInfoSimplified.Result.MultipleError -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                // A fresh lock is needed because the first one was released before the request.
                // The update changes the info objects in place.
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Store the per-field errors in the cached personal info
                    repository.update {
                        // This cast throws if the cached state stopped being Data after the read.
                        // The finally block still unlocks.
                        val personalInfo = this as EditState.Data
                        personalInfo.cityInfo.cityError = result.cityError
                        personalInfo.firstNameInfo.nameError = result.firstNameError
                        personalInfo.lastNameInfo.nameError = result.lastNameError
                        personalInfo.birthdayInfo.birthdayError = result.birthdayError
                    }
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                // The same four errors are returned, so the caller can show them without reading
                // the cache.
                UploadResult.MultipleError(
                    cityError = result.cityError,
                    firstNameError = result.firstNameError,
                    lastNameError = result.lastNameError,
                    birthdayError = result.birthdayError
                )
            }
        }
    }

    /**
     * This is the outcome handed to callers. The message in SingleError may be null.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class SingleError(val message: String?) : UploadResult()
        data class SingleNetworkError(val networkError: NetworkError) : UploadResult()
        data class MultipleError(
            val cityError: String?,
            val firstNameError: String?,
            val lastNameError: String?,
            val birthdayError: String?
        ) : UploadResult()
    }
}
