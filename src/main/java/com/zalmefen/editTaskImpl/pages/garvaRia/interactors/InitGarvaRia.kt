/*
 * Empties the stored GarvaRia parameters through the repository, doing the clear only while
 * DataLocker is held and logging each lock, clear and unlock step under the DataStore tag.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.repo.parcel.GarvaRiaRepository

class InitGarvaRia(
    private val locker: DataLocker,
    private val repository: GarvaRiaRepository,
) {
    suspend fun execute() {
        // Clears the stored parameters under the data lock; the lock is always released.
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // If clear throws, the after-block log is skipped, but the finally still logs and
            // unlocks before the exception reaches the caller.
            repository.clear()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
