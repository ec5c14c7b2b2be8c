/*
 * Sends a password reminder for the email in the stored recover-password record and maps the
 * network outcome to its own Result. The record is read under DataLocker and released in finally,
 * and the network call is made only after unlocking, so the lock is not held during the request.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.RemindPassword
import com.zalmefen.utils.log
import errors2.NetworkError
import io.RecoverPasswordRecord
import auth.recoverpassword.RecoverPasswordRepository

class ExecuteRecoverPassword(
    private val dataLocker: DataLocker,
    private val repository: RecoverPasswordRepository,
    private val remindPassword: RemindPassword
) {
    sealed class Result {
        data class EmailNotFound(val message: String) : Result()
        data class Success(val email: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // The stored record is read while the data lock is held.
        dataLocker.log("DataLocker, before lock", "DataStore")
        val recoverPasswordRecord: RecoverPasswordRecord = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // With no stored record, requireNotNull throws IllegalArgumentException; finally still
            // unlocks, and the exception reaches the caller instead of becoming a Result.
            val record: RecoverPasswordRecord = requireNotNull(repository.get())
            dataLocker.log("DataLocker, after block", "DataStore")
            record
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val result: RemindPassword.RemindPasswordResult = remindPassword.execute(recoverPasswordRecord.email)

        return when (result) {
            is RemindPassword.RemindPasswordResult.EmailNotFoundResult -> {
                    Result.EmailNotFound(result.message)
            }

            is RemindPassword.RemindPasswordResult.RemindPasswordError -> {
                Result.Error(result.networkError)
            }

            is RemindPassword.RemindPasswordResult.RemindPasswordSuccess -> {
                // Success reports the email that was read from the stored record.
                Result.Success(recoverPasswordRecord.email)
            }
        }
    }
}
