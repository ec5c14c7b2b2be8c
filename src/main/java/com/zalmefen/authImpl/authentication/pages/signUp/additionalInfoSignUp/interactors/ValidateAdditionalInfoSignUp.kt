/*
 * Validates the stored additional sign-up data and saves the matching error flags. It reads the
 * entity from one repository, checks the email format and that the name is non-empty, then writes
 * the result to the errors repository. All three steps run while the DataLocker is held.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.signup.additionalinfo.AdditionalInfoSignUpErrorsEntity
import app.data.signup.AdditionalInfoSignUpErrorsRepository
import app.data.signup.AdditionalInfoSignUpRepository
import validation.EmailValidator

class ValidateAdditionalInfoSignUp(
    private val locker: DataLocker,
    private val repository: AdditionalInfoSignUpRepository,
    private val errorsRepository: AdditionalInfoSignUpErrorsRepository
) {

    suspend fun validateFields() {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even if locking or validation fails.
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // The not-null assertion throws if no entity is stored; the finally block still
            // unlocks.
            val entity = repository.get()!!

            val isEmailValid = EmailValidator.isValid(entity.email.orEmpty())
            // A null or empty name is an error, but a whitespace-only name passes.
            val isNameValid = entity.name.orEmpty().isNotEmpty()

            val errorsEntity = AdditionalInfoSignUpErrorsEntity(
                hasNameError = !isNameValid,
                hasEmailError = !isEmailValid
            )
            errorsRepository.save(errorsEntity)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
