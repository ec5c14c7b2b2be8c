/*
 * Reads the saved recover-password record under the DataLocker lock and returns only its
 * email-error flag. The finally block releases the lock even when the read or the cast throws.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import auth.recoverpassword.RecoverPasswordRepository
import io.RecoverPasswordRecord

class GetRecoverPasswordInfo(
    private val locker: DataLocker,
    private val repository: RecoverPasswordRepository
) {

    data class Result(
        val hasEmailError: Boolean
    )

    suspend fun execute(): Result {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // The cast needs a saved record, such as one written by InitRecoverPassword. With no
            // record it throws, and the finally block still unlocks.
            with(repository.get() as RecoverPasswordRecord) {
                return Result(hasEmailError = hasEmailError)
            }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
