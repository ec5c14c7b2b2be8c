/*
 * Clears the wheels repository while holding the same kind of DataLocker that GetWheels uses,
 * logging each lock step under the "DataStore" tag.
 */
package com.zalmefen.editTaskImpl.pages.wheels.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import editTask.wheels.repository.WheelsRepository

class InitWheels(
    private val dataLocker: DataLocker,
    private val repository: WheelsRepository
) {

    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is cleared while the data lock is held; the lock is released on every path.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // The lock is released here even if clear() throws, so the exception propagates
            // without leaving the locker held.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
