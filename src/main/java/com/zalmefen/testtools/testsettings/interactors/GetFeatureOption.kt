/*
 * Looks up the test override for one feature type while holding the shared DataLocker, logging
 * each stage under "DataStore". It follows the same lock, read and unlock sequence as the other
 * settings readers here, but keeps a single map entry instead of the whole entity.
 */
package com.zalmefen.testtools.testsettings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.domain.FeatureTestOption
import com.zalmefen.utils.AppLogger

/**
 * Получаем опцию фича флагов [FeatureTestOption] по типу [FeatureType]. Если опции нет, возвращаем [FeatureTestOption.NOT_REWRITED].
 */
class GetFeatureOption(
    private val dataLocker: DataLocker,
    private val repository: FeatureSettingsRepository,
) {

    suspend fun execute(type: FeatureType): FeatureTestOption {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock выполняется всегда, даже если lock завершился ошибкой
        return try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The whole feature settings entity is read, and the map lookup with its default runs
            // while the lock is still held. For example, an empty features map yields NOT_REWRITED
            // for every type.
            val option = repository.get().features[type] ?: FeatureTestOption.NOT_REWRITED
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            option
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
