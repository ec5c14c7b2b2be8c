/*
 * Persists a feature settings entity through its repository, bracketed by DataLocker lock and
 * unlock calls. A debug log line tagged "DataStore" marks each stage: before the lock, before and
 * after the save, and before and after the unlock. Errors are not caught, so they propagate to the
 * suspending caller.
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.domain.FeatureSettingsEntity
import com.zalmefen.utils.AppLogger

class SaveFeatureSettings(
    private val dataLocker: DataLocker,
    private val repository: FeatureSettingsRepository
) {
    suspend fun execute(settings: FeatureSettingsEntity) {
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
            // This sits in the finally block, so the locker is released even when the save fails.
            dataLocker.unlock()
            AppLogger.debug(
                dataLocker,
                "DataLocker, after unlock",
                "DataStore"
            )
        }
    }
}
