/*
 * Writes a new email into the stored password-recovery record, doing the read, change and save
 * while the locker is held so they run as one locked step.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import auth.recoverpassword.RecoverPasswordRepository

class UpdateRecoverPassword(
    private val locker: DataLocker,
    private val repository: RecoverPasswordRepository,
) {
    suspend fun updateEmail(email: String) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Throws IllegalArgumentException if no record is stored; the finally block still
            // calls unlock.
            val record = requireNotNull(repository.get())
            record.email = email
            repository.save(record)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
