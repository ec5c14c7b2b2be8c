/*
 * Reports whether the stored change-password entity currently passes validation, reading it under
 * dataLocker so the check sees one consistent entity.
 */
package com.zalmefen.changePasswordImpl.interactor

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import data.ChangePasswordRepository

internal class GetChangePasswordValidationStatus(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository,
) {
    sealed class ValidationStatus {

        object Valid : ValidationStatus()

        object Invalid : ValidationStatus()
    }

    suspend fun getValidationStatus(): ValidationStatus {
        // The entity is read while the data lock is held; the lock is released on every path
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val entity = repository.get()
            // Valid needs both conditions, no password error and a matching repeated password; for
            // example, error NONE with repeatedPasswordNotMatching true gives Invalid.
            val status = if (entity.passwordError == ChangePasswordEntity.PasswordErrorType.NONE &&
                !entity.repeatedPasswordNotMatching
            )
                ValidationStatus.Valid
            else ValidationStatus.Invalid
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            // The status is computed before the return, and finally unlocks only after that, so
            // the entity is read and judged while the lock is held.
            return status
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
