/*
 * Reads the cached verification contact data under a data lock, sends its email and phone to the
 * save call, and maps that call's result onto ExecuteResult. On success the sent phone is written
 * back into the cache, and on a multiple-error result both field error messages are stored in the
 * cache before being returned. Cache reads and updates go through withDataLock, while the save
 * call runs without the lock held.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.utils.DataLockLogger
import errors2.NetworkError
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadContacts(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val savePersonalContacts: SavePersonalContacts
) {
    sealed class ExecuteResult {
        object Success : ExecuteResult()
        data class SingleNetworkError(val networkError: NetworkError) : ExecuteResult()
        data class SingleError(val message: String?) : ExecuteResult()
        data class MultipleError(val emailError: String?, val phoneError: String?) : ExecuteResult()
        data class VerifyPhoneNumber(val phoneNumber: String) : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        val verification = withDataLock {
            // Throws ClassCastException if the cache holds any other EditState; the finally block
            // in withDataLock still releases the lock.
            repository.get() as EditState.Data
        }

        // This snapshot's email and phone are used for the rest of the method.
        val savePersonalContactsResult = savePersonalContacts.execute(
            verification.emailInfo.email,
            verification.phoneInfo.phone
        )

        return when (savePersonalContactsResult) {
            is SavePersonalContacts.Result.Success -> {
                withDataLock {
                    repository.update {
                        (this as EditState.Data).phoneInfo.phone = verification.phoneInfo.phone
                    }
                }
                ExecuteResult.Success
            }

            is SavePersonalContacts.Result.SingleNetworkError ->
                ExecuteResult.SingleNetworkError(savePersonalContactsResult.networkError)

            is SavePersonalContacts.Result.SingleError ->
                ExecuteResult.SingleError(savePersonalContactsResult.message)

            is SavePersonalContacts.Result.MultipleError -> {
                withDataLock {
                    repository.update {
                        (this as EditState.Data).emailInfo.emailError = savePersonalContactsResult.emailError
                        // phoneInfo resolves on the receiver already cast to EditState.Data above,
                        // so no second cast is needed.
                        phoneInfo.phoneError = savePersonalContactsResult.phoneError
                    }
                }
                ExecuteResult.MultipleError(
                    savePersonalContactsResult.emailError,
                    savePersonalContactsResult.phoneError,
                )
            }

            is SavePersonalContacts.Result.VerifyPhoneNumber ->
                ExecuteResult.VerifyPhoneNumber(verification.phoneInfo.phone)
        }
    }

    // Runs the block while holding the data lock, logging each step; the lock is released even on failure.
    private suspend inline fun <T> withDataLock(block: () -> T): T {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = block()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
