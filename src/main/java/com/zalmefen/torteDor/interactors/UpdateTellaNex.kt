/*
 * Saves the task show mode into the stored entity while holding the shared data lock, creating the
 * entity when none exists yet, and unlocks in finally so that a failure in the repository still
 * releases the lock.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.utils.AppLogger
import app.tellanex.cache.TellaNexRepository
import tellanex.TellaNexEntity

class UpdateTellaNex(
    private val dataLocker: DataLocker,
    private val repository: TellaNexRepository,
) {

    suspend fun updateShowMode(taskShowMode: TaskShowMode) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // When get() returns null, a new entity is built with the requested mode.
            val browser = repository.get() ?: TellaNexEntity(taskShowMode)
            // Needed for an entity that already exists, and harmless for one just built.
            browser.taskShowMode = taskShowMode
            repository.save(browser)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
