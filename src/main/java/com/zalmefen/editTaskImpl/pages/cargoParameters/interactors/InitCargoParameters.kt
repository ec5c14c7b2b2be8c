/*
 * Clears the stored cargo parameters while holding the DataLocker, using the same lock, log and
 * finally-unlock sequence as CargoParametersReducer.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import editTask.cargoParameters.repository.CargoParametersRepository

class InitCargoParameters(
    private val locker: DataLocker,
    private val repository: CargoParametersRepository,
) {

    /**
     * If clear throws, the finally block still unlocks, and the exception then reaches the caller.
     */
    suspend fun execute() {
        // The repository is cleared while the data lock is held; it is released on every exit.
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            repository.clear()
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
