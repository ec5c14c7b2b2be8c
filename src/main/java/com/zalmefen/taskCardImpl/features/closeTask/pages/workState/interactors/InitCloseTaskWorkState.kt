/*
 * Resets the stored close-task work state by saving a new entity built from null and false while
 * the shared DataLocker is held. Unlock sits in finally, so the lock is released even if save
 * throws.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import app.data.taskwork.CloseTaskWorkStateRepository
import app.closetask.CloseTaskWorkStateEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitCloseTaskWorkState(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskWorkStateRepository
) {

    suspend fun execute() {

        AppLogger.debug(dataLocker,"DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Every call writes the same entity, so calling this repeatedly leaves the same stored
            // state.
            repository.save(CloseTaskWorkStateEntity(null, false))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
