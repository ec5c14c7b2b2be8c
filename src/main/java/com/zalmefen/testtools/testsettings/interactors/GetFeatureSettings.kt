/*
 * Reads the whole feature settings entity while holding the shared DataLocker, logging under
 * "DataStore" before and after the lock, the read and the unlock. The entity is returned only
 * after the lock is released, so callers use it without holding this lock.
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.domain.FeatureSettingsEntity
import com.zalmefen.utils.AppLogger

/**
 * Получаем [FeatureSettingsEntity] из репозитория под блокировкой [DataLocker].
 */
class GetFeatureSettings(
    private val dataLocker: DataLocker,
    private val repository: FeatureSettingsRepository,
) {

    suspend fun execute(): FeatureSettingsEntity {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock выполняется всегда, даже если lock завершился ошибкой
        return try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // This read is the only step inside the critical section. If it throws, the "after
            // block" log is skipped, but the finally block still releases the lock.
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
