/*
 * Sends a new password only when the stored change-password state allows it. execute reads the
 * entity from the repository while holding the DataLocker lock, releases the lock in a finally
 * block and checks the entity after that. Any password error or a true isLoading flag returns
 * ValidationFailure without a network call. Otherwise ChangePassword.execute runs, and its Changed
 * or Failed result becomes Success or Error.
 */
package com.zalmefen.changePasswordImpl.interactor

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.ChangePassword
import com.zalmefen.utils.DataLockLogger
import jq.NetworkError
import tn.ChangePasswordRepository

class SaveChangePassword(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository,
    private val changePassword: ChangePassword
) {

    sealed class SaveResult {
        object ValidationFailure : SaveResult()

        /**
         * Carries the NetworkError from a Failed result so the caller gets the cause of the
         * failure.
         */
        data class Error(
            val networkError: NetworkError
        ) : SaveResult()

        object Success : SaveResult()
    }

    suspend fun execute(newPassword: String): SaveResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails.
        val validate =
            try {
                dataLocker.lock()
                DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                val entity: ChangePasswordEntity = repository.get()
                DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                entity
            } finally {
                DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }

        if (validate.passwordErrorType != ChangePasswordEntity.PasswordErrorType.NONE
            || validate.isLoading
        ) return SaveResult.ValidationFailure

        // newPassword is passed on unchanged, since this method never checks its content, and the
        // lock is not held during the call.
        val changeResult = changePassword.execute(newPassword)
        return when (changeResult) {
            is ChangePassword.Result.Changed -> SaveResult.Success
            is ChangePassword.Result.Failed -> SaveResult.Error(changeResult.networkError)
        }
    }
}
