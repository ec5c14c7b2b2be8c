/*
 * Reads the cached verification edit state while holding a data lock. It reduces that state to the
 * first name, the entered experience and its error text. Each locking stage is logged under the
 * DataStore tag.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class ExperienceReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
) : BaseReducer<ExperienceReducer.Result>() {
    override suspend fun reduceState(): Result {
        val locker = dataLocker
        log(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or loading fails
        val response = try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            // Any cached state other than EditState.Data makes this cast throw, and the finally
            // block still unlocks.
            val loaded = repository.get() as EditState.Data
            log(locker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Copies nested fields of the cached data into one flat result.
        return Result(
            firstName = response.firstNameInfo.name,
            experience = response.experience.experience,
            errorText = response.experience.experienceError
        )
    }

    data class Result(
        val firstName: String,
        val experience: Int?,
        val errorText: String?
    )
}
