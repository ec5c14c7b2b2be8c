/*
 * Recomputes the email-error flag of the stored password-recovery record from the email it already
 * holds, using the same lock, read, save and unlock sequence, with unlock in finally.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import auth.recoverpassword.RecoverPasswordRepository
import validation.EmailValidator

class ValidateEmailRecoverPassword(
    private val locker: DataLocker,
    private val repository: RecoverPasswordRepository,
) {
    suspend fun validateEmail() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val record = requireNotNull(repository.get())
            // The flag is the inverse of the validator result, so an email the validator rejects
            // sets hasEmailError to true; the email itself is left unchanged.
            record.hasEmailError = !EmailValidator.isValid(record.email)
            repository.save(record)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
