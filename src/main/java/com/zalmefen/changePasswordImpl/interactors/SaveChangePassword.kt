/*
 * Runs a password change: it triggers both password validations, reads their stored error results
 * from the repository under the data lock, and calls the server only when both errors are NONE.
 * Each read locks, fetches the entity and unlocks in a finally block, so the lock is released even
 * when the read throws.
 */
package com.zalmefen.changePasswordImpl.interactors

import app.changepassword.repo.ChangePasswordRepository
import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.ChangePassword
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class SaveChangePassword(
	private val dataLocker: DataLocker,
	private val repository: ChangePasswordRepository,
	private val changePassword: ChangePassword,
	private val validateChangePassword: ValidateChangePassword
) {

	sealed class Result {
		data object Success : Result()
		data object ValidationError : Result()
		data class Error(val networkError: NetworkError) : Result()
	}

	/**
	 * The two validation calls run first, and the reads below then take their error fields from
	 * the repository entity.
	 */
	suspend fun execute(newPassword: String, repeatedPassword: String): Result {
		validateChangePassword.onNewPasswordFocusLost(newPassword)
		validateChangePassword.onRepeatedPasswordFocusLost(newPassword, repeatedPassword)

		// Get Validation Results
		AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
		// If the entity or its passwordError is null, the elvis returns ValidationError, but only
		// after the finally block has unlocked.
		val newPasswordError = (try {
			dataLocker.lock()
			AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
			val error = repository.get()?.passwordError
			AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
			error
		} finally {
			AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
			dataLocker.unlock()
			AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
		}) ?: return Result.ValidationError

		AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
		// The lock is taken again for this read, so the two errors come from two separate locked
		// reads.
		val repeatedPasswordError = (try {
			dataLocker.lock()
			AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
			val error = repository.get()?.repeatedPasswordError
			AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
			error
		} finally {
			AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
			dataLocker.unlock()
			AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
		}) ?: return Result.ValidationError

		// Check for errors in Validation Results
		if (newPasswordError != ChangePasswordEntity.NewPasswordErrorType.NONE
			|| repeatedPasswordError != ChangePasswordEntity.RepeatedPasswordErrorType.NONE
		) { return Result.ValidationError }

		// Make Server Call to change password
		return when (val result = changePassword.execute(newPassword)) {
			// The server outcome is mapped one-to-one, and a failure is passed back wrapped in
			// Error rather than thrown.
			ChangePassword.Result.Success -> Result.Success
			is ChangePassword.Result.Error -> Result.Error(result.networkError)
		}
	}

}
