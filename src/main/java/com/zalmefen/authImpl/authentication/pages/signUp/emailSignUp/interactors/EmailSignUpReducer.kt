/*
 * Turns the stored email sign-up entity into the page's UI state. reduceState holds the shared
 * DataLocker while it reads from the repository, copies the entity's email and name error messages
 * into Success, and falls back to Empty when nothing is stored. The same locker guards the writes
 * in InitEmailSignUp and UpdateEmailSignUp.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import emailsignup.EmailSignUpRepository

class EmailSignUpReducer(
    private val locker: DataLocker,
    private val repository: EmailSignUpRepository
) : BaseReducer<EmailSignUpReducer.EmailSignUpState>() {

    /**
     * Empty means no entity was found; Success carries only the two error messages, each null when
     * that field has no error.
     */
    sealed class EmailSignUpState {
        data object Empty : EmailSignUpState()
        data class Success(
            val emailError: String?,
            val nameError: String?,
        ) : EmailSignUpState()
    }

    override suspend fun reduceState(): EmailSignUpState {
        // Stays Empty unless the read below returns an entity.
        var emailSignUpState: EmailSignUpState = EmailSignUpState.Empty

        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")

            repository.get()
                ?.let { emailSignUp ->
                    locker.log("DataLocker, after block", "DataStore")
                    emailSignUpState = EmailSignUpState.Success(
                        emailSignUp.email.emailError,
                        emailSignUp.name.nameError
                    )
                }
        } finally {
            // Unlocking in finally releases the locker even when the read throws, so it is not
            // left held.
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }

        return emailSignUpState
    }
}
