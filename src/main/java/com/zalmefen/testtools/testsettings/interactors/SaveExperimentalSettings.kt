/*
 * Saves an experimental settings entity through the repository while the DataLocker is held,
 * writing a debug log line tagged "DataStore" before and after each locking step and around the
 * save. The lock is taken, the save runs, and the unlock runs last in a finally block. Because
 * execute suspends, it must be called from a coroutine.
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.domain.ExperimentalSettingsEntity
import com.zalmefen.utils.AppLogger

class SaveExperimentalSettings(
    private val dataLocker: DataLocker,
    private val repository: ExperimentalSettingsRepository
) {
    suspend fun execute(settings: ExperimentalSettingsEntity) {
        AppLogger.debug(
            dataLocker,
            "DataLocker, before lock",
            "DataStore"
        )
        try {
            dataLocker.lock()
            AppLogger.debug(
                dataLocker,
                "DataLocker, before block",
                "DataStore"
            )
            repository.save(settings)
            AppLogger.debug(
                dataLocker,
                "DataLocker, after block",
                "DataStore"
            )
        } finally {
            AppLogger.debug(
                dataLocker,
                "DataLocker, before unlock",
                "DataStore"
            )
            // This runs whether repository.save returns or throws. A thrown exception still
            // reaches the caller, but only after the unlock and its log line.
            dataLocker.unlock()
            AppLogger.debug(
                dataLocker,
                "DataLocker, after unlock",
                "DataStore"
            )
        }
    }
}
