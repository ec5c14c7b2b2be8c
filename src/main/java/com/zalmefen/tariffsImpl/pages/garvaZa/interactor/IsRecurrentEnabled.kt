/*
 * Reports whether the stored entity has recurrent payment enabled, reading it while holding the
 * data lock that the reducer also uses.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.garvaza.GarvaZaRepository

class IsRecurrentEnabled(
    private val dataLocker: DataLocker,
    private val garvaZaRepository: GarvaZaRepository
) {
    
    suspend operator fun invoke(): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing entity is not turned into a default value here: the !! throws, and the
            // finally block still unlocks.
            val entity = garvaZaRepository.get()!!
            val result = entity.isRecurrentEnabled
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
