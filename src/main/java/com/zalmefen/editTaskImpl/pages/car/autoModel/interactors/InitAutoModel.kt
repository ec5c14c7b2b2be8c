/*
 * Empties the cached auto model list in the repository while holding the DataLocker, the same lock
 * that GetAutoModel and LoadAutoModel take.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.interactors

import automodeldata.AutoModelRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

public class InitAutoModel(
    private val dataLocker: DataLocker, private val repository: AutoModelRepository
) {

    public suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlocking sits in finally, so a clear that throws still releases the lock for the
            // other interactors.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
