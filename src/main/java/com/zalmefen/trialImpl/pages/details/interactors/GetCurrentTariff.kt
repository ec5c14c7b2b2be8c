/*
 * Reads the stored CaltaRix entity and returns its chosen tariff, or null. The work runs in two
 * separate DataLocker sections, with the lock released between them: the first loads the entity
 * through the repository, and the second searches its tariffs. Each section logs around the lock,
 * the block and the unlock, and unlocks in a finally block.
 */
package com.zalmefen.trialImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import caltarix.CaltaRixEntity
import app.data.trial.CaltaRixEditorRepository

internal class GetCurrentTariff(
    private val dataLocker: DataLocker,
    private val repository: CaltaRixEditorRepository
) {

    suspend fun invoke(): CaltaRixEntity.Tariff? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock also runs when lock() itself fails
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws NullPointerException when nothing is stored; the
            // finally block still unlocks before the exception propagates.
            val loaded = repository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returns null when no tariff is chosen or no id matches; with chosenTariffId 2 and
            // tariff ids 1, 2, 2, the first tariff with id 2 is returned.
            val tariff = entity.tariffs.firstOrNull { entity.chosenTariffId != null && it.id == entity.chosenTariffId }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            tariff
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
