/*
 * Returns the single tariff with a given id, reading the repository's entity while the shared
 * locker is held and logging around each lock step.
 */
package com.zalmefen.trialImpl.pages.tariffs.interactors

import app.data.trial.CaltaRixEditorRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import caltarix.CaltaRixEntity

class GetTariff(
    private val locker: DataLocker,
    private val repository: CaltaRixEditorRepository
) {

    suspend operator fun invoke(tariffId: Long): CaltaRixEntity.Tariff {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // Throws NoSuchElementException when no tariff has tariffId and NullPointerException
            // when the repository returns null. With duplicate ids, the first match in list order
            // is returned.
            return repository.get()!!.tariffs.first {
                it.id == tariffId
            }.also {
                logDebug(locker, "DataLocker, after block", "DataStore")
            }
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
