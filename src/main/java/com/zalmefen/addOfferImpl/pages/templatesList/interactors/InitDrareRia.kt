/*
 * Resets the stored template data to an entity with an empty template list. The save happens while
 * holding the DataLocker, which the read and load interactors in this package also take.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.templates2.DrareRiaEntity
import app.templates2.DrareRiaRepository

class InitDrareRia(
    private val locker: DataLocker,
    private val repository: DrareRiaRepository,
) {
    suspend fun execute() {
        // Stores an empty template list under the data locker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val data = DrareRiaEntity(templates = emptyList())
            repository.save(entity = data)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // The unlock sits in finally, so a save that throws still releases the lock.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
