/*
 * Saves the given name and email as the additional-info record and writes an error record with
 * both flags set, doing both saves inside one lock section on the shared DataLocker. Its records
 * are the ones AdditionalInfoSignUpReducer reads back.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.data.signup.AdditionalInfoSignUpErrorsRepository
import app.data.signup.AdditionalInfoSignUpRepository
import app.signup.additionalinfo.AdditionalInfoSignUpEntity
import app.signup.additionalinfo.AdditionalInfoSignUpErrorsEntity

class InitAdditionalInfoSignUp(
    private val dataLocker: DataLocker,
    private val repository: AdditionalInfoSignUpRepository,
    private val errorsRepository: AdditionalInfoSignUpErrorsRepository
) {
    suspend fun execute(name: String?, email: String?) {
        with(dataLocker) {
            log("DataLocker, before lock", "DataStore")
            try {
                lock()
                log("DataLocker, before block", "DataStore")
                repository.save(
                    AdditionalInfoSignUpEntity(
                        name = name,
                        email = email
                    )
                )
                // Both flags start true whatever name and email are passed, so a reducer read
                // right after this reports hasValidationErrors as true.
                errorsRepository.save(
                    AdditionalInfoSignUpErrorsEntity(
                        hasNameError = true,
                        hasEmailError = true
                    )
                )
                log("DataLocker, after block", "DataStore")
            } finally {
                log("DataLocker, before unlock", "DataStore")
                // Runs in finally, so the lock is released even if either save throws.
                unlock()
                log("DataLocker, after unlock", "DataStore")
            }
        }
    }
}
