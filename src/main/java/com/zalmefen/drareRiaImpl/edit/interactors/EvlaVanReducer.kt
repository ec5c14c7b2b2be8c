/*
 * Turns the stored EvlaVan entity into a reducer state, reading it while DataLocker is held.
 * reduceState locks, reads from the repository, always releases the lock in finally, then copies
 * the entity's name, description and upload flag into Success.
 */
package com.zalmefen.drareRiaImpl.edit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.soltebex.EvlaVanRepository

class EvlaVanReducer(
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) : BaseReducer<EvlaVanReducer.State>() {

    /**
     * Empty stands for a null repository result; Success carries the stored fields.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val templateName: String,
            val templateDescription: String,
            val isUploading: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Nothing stored yet: leave the lock and report an empty state
            val stored = repository.get() ?: return State.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            stored
        } finally {
            // Runs on every exit from the try, including the early Empty return and exceptions
            // from lock or get.
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Built after unlocking, from the entity read under the lock.
        return State.Success(
            entity.name,
            entity.description,
            entity.isUploading
        )
    }
}
