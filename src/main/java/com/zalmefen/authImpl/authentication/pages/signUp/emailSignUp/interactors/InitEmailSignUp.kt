/*
 * Resets the stored email sign-up to a blank entity, with email, name and both error fields null,
 * while holding the shared DataLocker. UpdateEmailSignUp requires a stored entity, so one like
 * this must be saved before any update.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import emailsignup.EmailSignUpRepository
import signup.entity.EmailSignUp

class InitEmailSignUp(
    private val locker: DataLocker,
    private val repository: EmailSignUpRepository
) {

    suspend fun execute() {
        locker.log("DataLocker, before lock", "DataStore")

        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            repository.save(EmailSignUp(EmailSignUp.Email(null, null), EmailSignUp.Name(null, null)))
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            // Runs even when save throws, so the locker is released.
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
