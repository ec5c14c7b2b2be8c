/*
 * Changes one field of the stored email sign-up as a locked read-modify-write. Each public method
 * passes updateEntity a block that sets a value and clears that field's error. updateEntity then
 * loads the entity, changes it in place and saves it back under the shared DataLocker.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import emailsignup.EmailSignUpRepository
import signup.entity.EmailSignUp

class UpdateEmailSignUp(
    private val locker: DataLocker,
    private val repository: EmailSignUpRepository
) {

    /**
     * Holding the locker across get, block and save keeps another locked caller from saving in
     * between and losing this change.
     */
    private suspend fun updateEntity(block: (emailSignUp: EmailSignUp) -> Unit) {
        locker.log("DataLocker, before lock", "DataStore")

        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")

            // Throws NullPointerException when no entity is stored, so InitEmailSignUp must have
            // saved one first; the finally block still unlocks.
            val emailSignUp = repository.get()!!
            block(emailSignUp)
            repository.save(emailSignUp)
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Clearing emailError on edit means the reducer reports no email error until something sets it
     * again.
     */
    suspend fun updateEmail(email: String) {
        updateEntity(block = {
            it.email.email = email
            it.email.emailError = null
        })
    }

    suspend fun updateName(name: String) {
        updateEntity(block = {
            it.name.name = name
            it.name.nameError = null
        })
    }
}
