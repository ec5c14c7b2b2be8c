/*
 * Uploads the cached email and phone to the server and maps the response to an UploadResult.
 * execute reads a snapshot of the cached EditState under dataLocker and releases the lock before
 * calling savePersonalContacts. It re-locks only to write the outcome back, on success or on
 * field-level errors. Every access to the cache goes through lock, then repository, then unlock in
 * a finally block. Each cast to EditState.Data throws if the cached state is another type.
 */
package com.zalmefen.verificationImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadContacts(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val savePersonalContacts: SavePersonalContacts
) {
    /**
     * Each case mirrors one SavePersonalContacts.Result case. VerifyPhoneNumber is the exception:
     * it carries the phone from the local snapshot rather than a value from the response.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class SingleError(val message: String?) : UploadResult()
        data class VerifyPhoneNumber(val phoneNumber: String) : UploadResult()
        data class SingleNetworkError(val networkError: NetworkError) : UploadResult()
        data class MultipleError(val emailError: String?, val phoneError: String?) : UploadResult()
    }

    /**
     * Copies the uploaded phone onto the current state and records the uploaded email as
     * originalEmail. The state comes from repository.update, so it may hold edits made during the
     * upload.
     */
    private fun applyUpdate(data: EditState.Data, state: EditState) {
        val editData = state as EditState.Data
        editData.phoneInfo.apply {
            phone = data.phoneInfo.phone
        }
        editData.emailInfo.apply {
            originalEmail = data.emailInfo.email
        }
    }

    /**
     * Both fields are assigned unconditionally, so a null error in the result clears any earlier
     * error for that field.
     */
    private fun applyResult(
        result: SavePersonalContacts.Result.MultipleError,
        state: EditState
    ) {
        val editData = state as EditState.Data
        editData.emailInfo.apply {
            emailError = result.emailError
        }
        editData.phoneInfo.apply {
            phoneError = result.phoneError
        }
    }

    suspend fun execute(): UploadResult {
        // The cached state is only read and written while the data locker is held.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The snapshot is taken under the lock and the lock is released before the network call,
        // so it is never held while waiting on the server. The finally block unlocks even when the
        // cast fails.
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val cached = repository.get() as EditState.Data
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            cached
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The when has no else branch, so it compiles only because these five branches cover every
        // Result case.
        return when (val result = savePersonalContacts.execute(
            email = data.emailInfo.email,
            phone = data.phoneInfo.phone
        )) {
            is SavePersonalContacts.Result.Success -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // Only the uploaded phone and email are copied onto whatever state is
                    // cached at this point.
                    repository.update { applyUpdate(data, this) }
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                UploadResult.Success
            }

            is SavePersonalContacts.Result.SingleError -> {
                // Single errors and network errors leave the cache unchanged.
                UploadResult.SingleError(message = result.message)
            }

            is SavePersonalContacts.Result.SingleNetworkError -> {
                UploadResult.SingleNetworkError(networkError = result.networkError)
            }

            is SavePersonalContacts.Result.MultipleError -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // Field errors are stored in the cached state as well as returned to the
                    // caller.
                    repository.update { applyResult(result, this) }
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                UploadResult.MultipleError(
                    emailError = result.emailError,
                    phoneError = result.phoneError
                )
            }

            is SavePersonalContacts.Result.VerifyPhoneNumber -> {
                // Uses the phone from the snapshot taken before the upload, not any phone cached
                // since.
                UploadResult.VerifyPhoneNumber(phoneNumber = data.phoneInfo.phone)
            }
        }
    }
}
