/*
 * Applies single-field edits to the stored sign-up entity while holding the DataLocker lock, so
 * each edit reads, changes and saves the entity as one step. Both public methods go through
 * updateEntity, which locks, loads, runs the caller's change, saves, and then unlocks in finally.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors

import app.data.signup.AdditionalInfoSignUpRepository
import app.signup.additionalinfo.AdditionalInfoSignUpEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateAdditionalInfoSignUp(private val dataLocker: DataLocker, private val repository: AdditionalInfoSignUpRepository) {

    private suspend fun updateEntity(block: (AdditionalInfoSignUpEntity) -> Unit) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Requires an entity to be stored already: with none, the !! throws before the change
            // runs, and the finally block still unlocks.
            val entity = repository.get()!!
            block(entity)
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateEmail(email: String) = updateEntity { entity -> entity.email = email }

    suspend fun updateName(name: String) = updateEntity { entity -> entity.name = name }

}
