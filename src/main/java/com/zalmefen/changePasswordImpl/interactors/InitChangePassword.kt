/*
 * Resets the stored change-password state to a blank form. While the DataLocker is locked, it
 * saves an entity with no error on either field and the save button disabled. The finally block
 * releases the lock even when saving fails. Debug logs tagged DataStore mark each step around the
 * lock.
 */
package com.zalmefen.changePasswordImpl.interactors

import app.changepassword.repo.ChangePasswordRepository
import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class InitChangePassword(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository
) {
    suspend fun execute() {
        with(dataLocker) {
            logDebug("DataLocker, before lock", "DataStore")
            try {
                lock()
                logDebug("DataLocker, before block", "DataStore")
                repository.save(
                    ChangePasswordEntity(
                        passwordError = ChangePasswordEntity.NewPasswordErrorType.NONE,
                        repeatedPasswordError = ChangePasswordEntity.RepeatedPasswordErrorType.NONE,
                        isSaveButtonEnabled = false
                    )
                )
                logDebug("DataLocker, after block", "DataStore")
            } finally {
                logDebug("DataLocker, before unlock", "DataStore")
                // Runs both after a normal save and after an exception from save, so the lock is
                // not left held.
                unlock()
                logDebug("DataLocker, after unlock", "DataStore")
            }
        }
    }
}
