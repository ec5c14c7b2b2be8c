/*
 * Saves a placeholder text to the placeholders repository while the data locker is held, with
 * debug log lines around each step. The unlock sits in a finally block, so a failing save still
 * releases the locker. The method returns nothing, and any exception from the save reaches the
 * caller.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import repositories.PlaceholdersRepository
import requests.PlaceholderSaveRequest

class UpdateWhitePlaceholders(
    private val dataLocker: DataLocker,
    private val repository: PlaceholdersRepository,
) {

    suspend fun setPlaceholder(placeholder: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(PlaceholderSaveRequest(message = placeholder))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
