/*
 * Reads the cached edit state while holding the data lock, checks that the phone and e-mail are
 * not blank, then takes the lock again to write each field's error text, or null, back into the
 * cache. It returns Valid or Invalid with both texts. The lock is released between the read and
 * the write.
 */
package com.zalmefen.verificationImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.profile.edit.EditState
import app.resources.ResourceProvider
import strings.R as SR
import app.verification.VerificationCacheRepository

/**
 * Checks that the phone and e-mail are filled in and stores the resulting error texts in the cached state.
 */
class ValidateContacts(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider,
) {

    /**
     * Example: a phone of only spaces and a filled e-mail give Invalid(null, phone error text).
     */
    suspend fun execute(): ValidationResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // If the cached state is not EditState.Data, the cast throws, and the finally block
            // still releases the lock.
            val state = repository.get() as EditState.Data
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            state
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Both checks always run, so a result can carry two errors at once.
        var hasError = false
        val phone = if (data.phoneInfo.phone.isBlank()) {
            hasError = true
            resourcesManager.getString(SR.string.label_phone_empty_error)
        } else {
            null
        }
        val email = if (data.emailInfo.email.isBlank()) {
            hasError = true
            resourcesManager.getString(SR.string.label_email_empty_error)
        } else {
            null
        }
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Null errors are written as well, which clears texts left by an earlier failed check.
            repository.update {
                (this as EditState.Data).emailInfo.emailError = email
                phoneInfo.phoneError = phone
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        return when (hasError) {
            true -> ValidationResult.Invalid(email, phone)
            false -> ValidationResult.Valid
        }
    }

    /**
     * In Invalid, a field that passed its check has a null error.
     */
    sealed class ValidationResult {
        data object Valid : ValidationResult()
        data class Invalid(
            val emailError: String?,
            val phoneError: String?,
        ) : ValidationResult()
    }

}
