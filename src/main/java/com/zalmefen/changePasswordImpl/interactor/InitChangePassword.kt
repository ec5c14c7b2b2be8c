/*
 * Resets the stored change-password state to a fresh entity with no password error and both
 * boolean flags false. execute takes the DataLocker lock, saves that entity through the repository
 * and releases the lock in a finally block, logging each step through DataLockLogger under the
 * "DataStore" tag.
 */
package com.zalmefen.changePasswordImpl.interactor

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import tn.ChangePasswordRepository

class InitChangePassword(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository
) {

    suspend fun execute() {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails.
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The saved entity has PasswordErrorType.NONE, which SaveChangePassword requires
            // before it sends a new password.
            repository.save(
                ChangePasswordEntity(
                    false,
                    ChangePasswordEntity.PasswordErrorType.NONE,
                    false
                )
            )
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
