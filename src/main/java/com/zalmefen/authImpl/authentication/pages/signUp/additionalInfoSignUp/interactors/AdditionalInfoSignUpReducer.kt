/*
 * Builds the additional-info sign-up screen state from the stored name and email and their stored
 * error flags. Each repository is read in its own lock/unlock section on the shared DataLocker, so
 * the lock is released between the two reads. If either read returns null the result is Empty;
 * otherwise both records are merged into a Success state.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.data.signup.AdditionalInfoSignUpErrorsRepository
import app.data.signup.AdditionalInfoSignUpRepository

class AdditionalInfoSignUpReducer(
    private val dataLocker: DataLocker,
    private val repository: AdditionalInfoSignUpRepository,
    private val errorsRepository: AdditionalInfoSignUpErrorsRepository
) : BaseReducer<AdditionalInfoSignUpReducer.SignUpState>() {

    override suspend fun reduceState(): SignUpState {
        val addInfo = with(dataLocker) {
            log("DataLocker, before lock", "DataStore")
            try {
                lock()
                log("DataLocker, before block", "DataStore")
                // Returning Empty from inside the try still runs the finally block, so the lock is
                // released on this early exit too.
                val info = repository.get() ?: return SignUpState.Empty
                log("DataLocker, after block", "DataStore")
                info
            } finally {
                log("DataLocker, before unlock", "DataStore")
                unlock()
                log("DataLocker, after unlock", "DataStore")
            }
        }

        val addInfoError = with(dataLocker) {
            log("DataLocker, before lock", "DataStore")
            try {
                lock()
                log("DataLocker, before block", "DataStore")
                // A missing error record also gives Empty, even when the info record was found.
                val errors = errorsRepository.get() ?: return SignUpState.Empty
                log("DataLocker, after block", "DataStore")
                errors
            } finally {
                log("DataLocker, before unlock", "DataStore")
                unlock()
                log("DataLocker, after unlock", "DataStore")
            }
        }

        // Only reached when both records exist.
        return SignUpState.Success(
            name = addInfo.name,
            isNameError = addInfoError.hasNameError,
            email = addInfo.email,
            isEmailError = addInfoError.hasEmailError,
            hasValidationErrors = addInfoError.hasNameError || addInfoError.hasEmailError
        )
    }

    /**
     * Empty means at least one stored record was missing; Success carries the field values with
     * their per-field and combined error flags.
     */
    sealed class SignUpState {
        data object Empty : SignUpState()
        data class Success(
            val name: String?,
            val isNameError: Boolean,
            val email: String?,
            val isEmailError: Boolean,
            val hasValidationErrors: Boolean
        ) : SignUpState()
    }
}
