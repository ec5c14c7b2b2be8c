/*
 * Reads the experimental settings entity from its repository while holding the shared DataLocker,
 * logging each stage under the "DataStore" tag. Only the repository read sits inside the lock, and
 * the entity is handed back after the finally block has released it.
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.domain.ExperimentalSettingsEntity
import com.zalmefen.utils.AppLogger

/**
 * Получаем [ExperimentalSettingsEntity] из репозитория под блокировкой [DataLocker].
 */
class GetExperimentalSettings(
    private val dataLocker: DataLocker,
    private val repository: ExperimentalSettingsRepository,
) {

    suspend fun execute(): ExperimentalSettingsEntity {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock выполняется всегда, даже если lock завершился ошибкой
        return try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If this read throws, the "after block" log is skipped and the exception reaches the
            // caller, but only after the finally block has unlocked.
            val entity = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
