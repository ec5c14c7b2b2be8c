/*
 * Starts the recover-password flow by saving a record that holds the given email and a cleared
 * error flag. The write is wrapped in the same DataLocker lock and unlock steps that the reader
 * classes use around their reads.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import auth.recoverpassword.RecoverPasswordRepository
import io.RecoverPasswordRecord

class InitRecoverPassword(
    private val locker: DataLocker,
    private val repository: RecoverPasswordRepository,
    ) {

    suspend fun execute(
        initialEmail: String,
    ) {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // hasEmailError is written as false, so a GetRecoverPasswordInfo call that reads this
            // record returns a Result with no email error.
            repository.save(
                RecoverPasswordRecord(
                    email = initialEmail,
                    hasEmailError = false,
                )
            )
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            // This runs even when save throws, so the lock is never left held by a failed write.
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
