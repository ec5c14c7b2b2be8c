/*
 * Reads the stored email sign-up draft under the data lock, sends it to the sign-up interactor and
 * turns each sign-up outcome into its own Result. On success it loads a session for the new user.
 * On validation errors it writes the field errors back into the stored draft under a second lock.
 * The lock is released between the read and the write, so it is not held during the network call.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.utils.logDebug
import emailsignup.EmailSignUpRepository
import errors2.NetworkError
import app.session.SessionLoader

class UploadEmailSignUp(
    private val dataLocker: DataLocker,
    private val repository: EmailSignUpRepository,
    private val userComponentInitializer: SessionLoader,
    private val signUp: SignUp,
) {
    /**
     * Success means a session has already been loaded, and InvalidData means the field errors are
     * already saved in the repository.
     */
    sealed class Result {
        data object Success : Result()
        data class EmailAlreadyExists(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
        data object InvalidData : Result()
    }

    suspend fun execute(): Result {
        val model = dataLocker.transaction {
            repository.get()
        }
        // The non-null assertion throws if the repository holds no draft, while missing field
        // values become empty strings.
        val email = model!!.email.email.orEmpty()
        val password = model.name.name.orEmpty()
        return when (val signUpResult = signUp.execute(email, password, null)) {
            is SignUp.Result.Success -> {
                val userId = signUpResult.profileResponseEntity.user.id
                val msid = signUpResult.msid
                // This runs before Success is returned, so callers can rely on the session already
                // existing.
                userComponentInitializer.loadSession(userId, msid)
                Result.Success
            }
            is SignUp.Result.EmailAlreadyUsed -> {
                Result.EmailAlreadyExists(signUpResult.message)
            }
            is SignUp.Result.Error -> {
                Result.Error(signUpResult.networkError)
            }
            is SignUp.Result.ValidationErrors -> {
                dataLocker.transaction {
                    repository.update {
                        // Only the error fields change here, and the entered values stay as they
                        // were.
                        this.email.emailError = signUpResult.emailError
                        this.name.nameError = signUpResult.firstNameError
                    }
                }
                Result.InvalidData
            }
        }
    }

    // Runs the block while holding the data lock, logging every step; the lock is released even on failure.
    private suspend inline fun <T> DataLocker.transaction(block: () -> T): T {
        logDebug(this, "DataLocker, before lock", "DataStore")
        try {
            lock()
            logDebug(this, "DataLocker, before block", "DataStore")
            val result = block()
            logDebug(this, "DataLocker, after block", "DataStore")
            return result
        } finally {
            logDebug(this, "DataLocker, before unlock", "DataStore")
            unlock()
            logDebug(this, "DataLocker, after unlock", "DataStore")
        }
    }
}
