/*
 * Checks that the cached edit state has a non-blank phone and email, stores an error message for
 * each blank field back into the cache, and returns Valid or Invalid. The cache is read under the
 * lock, the checks run with the lock released, and the errors are written under a second lock.
 * Each lock is released in a finally block, so a failing read or update still unlocks.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.resources.ResourceProvider
import strings.R as SR
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class ValidateContacts(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider
) {

    suspend fun execute(): ValidationResult {
        // The lock is held only while reading the data and while writing the errors back
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val userInfoData = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Throws ClassCastException if the cache holds a state other than EditState.Data.
            val loaded = repository.get() as EditState.Data
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            loaded
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        var phoneError: String? = null
        var emailError: String? = null
        var hasErrors = false
        // A phone of only whitespace counts as blank and gets the error.
        if (userInfoData.phoneInfo.phone.isBlank()) {
            phoneError = resourcesManager.getString(SR.string.label_phone_empty_error)
            hasErrors = true
        }
        if (userInfoData.emailInfo.email.isBlank()) {
            emailError = resourcesManager.getString(SR.string.label_email_empty_error)
            hasErrors = true
        }

        // The update block uses these read-only copies, and a null clears any earlier error for
        // that field.
        val resultEmailError = emailError
        val resultPhoneError = phoneError
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).emailInfo.emailError = resultEmailError
                phoneInfo.phoneError = resultPhoneError
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // If only the email is blank, the result is Invalid(emailMessage, null).
        return when (hasErrors) {
            true -> ValidationResult.Invalid(emailError, phoneError)
            false -> ValidationResult.Valid
        }
    }

    /**
     * Invalid keeps each field's error message, or null for a field that passed.
     */
    sealed class ValidationResult {
        data class Invalid(val emailError: String?, val phoneError: String?) : ValidationResult()
        object Valid : ValidationResult()
    }
}
