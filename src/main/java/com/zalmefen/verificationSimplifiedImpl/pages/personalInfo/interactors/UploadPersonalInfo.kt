/*
 * Submits the cached personal-info form through the simplified save call and maps its outcome onto
 * its own result type. The cached EditState is read under the DataLocker, and the lock is released
 * in a finally block, so a failed cast still unlocks. The lock is not held during the save call
 * itself. Only a MultipleError outcome takes the lock a second time, to write the per-field errors
 * back into the cache before returning them.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.utils.DataLockLogger
import errors2.NetworkError
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadPersonalInfo(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val savePersonalInfoSimplified: SavePersonalInfoSimplified
) {
    suspend fun execute(): ExecuteResult {
        // Reads the stored personal info while holding the data lock
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The cast throws ClassCastException if the cache holds anything other than
        // EditState.Data, and that exception propagates out of execute.
        val dataStore = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            (repository.get() as EditState.Data).also {
                DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The `!!` throws NullPointerException when no city was chosen; the same applies to the
        // birthday two lines down.
        val cityId = dataStore.cityInfo.cityId!!
        val firstName = dataStore.firstNameInfo.name
        val lastName = dataStore.lastNameInfo.name
        // Sent as milliseconds since the Unix epoch; for example, midnight UTC on 1 January 1990
        // gives 631152000000.
        val birthDate = dataStore.birthdayInfo.birthday!!.toInstant().toEpochMilli()
        return when (val result = savePersonalInfoSimplified.execute(cityId, firstName, lastName, birthDate)) {
            is SavePersonalInfoSimplified.Result.Success -> ExecuteResult.Success
            is SavePersonalInfoSimplified.Result.SingleNetworkError -> {
                ExecuteResult.SingleNetworkError(result.networkError)
            }
            is SavePersonalInfoSimplified.Result.SingleError -> {
                ExecuteResult.SingleError(result.message)
            }
            is SavePersonalInfoSimplified.Result.MultipleError -> {
                // Stores the field errors while holding the data lock
                DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // The lambda runs with the cached state as receiver, so the one cast on the
                    // first assignment lets the next three lines smart-cast. Assigning a null
                    // error overwrites any earlier error for that field.
                    repository.update {
                        (this as EditState.Data).cityInfo.cityError = result.cityError
                        firstNameInfo.nameError = result.firstNameError
                        lastNameInfo.nameError = result.lastNameError
                        birthdayInfo.birthdayError = result.birthdayError
                    }
                    DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                ExecuteResult.MultipleError(
                    result.cityError,
                    result.firstNameError,
                    result.lastNameError,
                    result.birthdayError
                )
            }
        }
    }

    /**
     * Outcomes of execute, one per SavePersonalInfoSimplified result case, with the field errors
     * and message passed through unchanged.
     */
    sealed class ExecuteResult {
        object Success: ExecuteResult()
        data class SingleError(val message: String?): ExecuteResult()
        data class MultipleError(
            val cityError: String?,
            val firstNameError: String?,
            val lastNameError: String?,
            val birthdayError: String?
        ): ExecuteResult()
        data class SingleNetworkError(val networkError: NetworkError) : ExecuteResult()
    }
}
