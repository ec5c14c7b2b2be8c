/*
 * Stores whether an internet error is present by saving an InternetErrorEntity built from the
 * caller's flag. It uses the same logged lock, save and unlock sequence as the other interactors
 * here.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasks.filter.model.InternetErrorEntity
import app.repositories.impl.ErrorRepository

internal class InternetErrorStateChanger(
    private val internetErrorStateRepository: ErrorRepository,
    private val dataLocker: DataLocker,
) {
    suspend fun execute(isError: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The stored value is exactly the flag passed in, not a toggle of the current one:
            // execute(true) saves true and execute(false) saves false.
            val entity = InternetErrorEntity(isError)
            internetErrorStateRepository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so a failing save still releases the lock.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
