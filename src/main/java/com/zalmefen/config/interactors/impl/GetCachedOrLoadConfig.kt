/*
 * Returns the saved config while it is no older than ten minutes, and otherwise fetches it from
 * the network, saves it and records when it was saved. The repository read in getOrLoadConfig and
 * the save in reloadConfig each run between dataLocker.lock and unlock, and unlock sits in a
 * finally block so the lock is released even if get or save throws. The lock is released before
 * any network request, and reloadConfig takes it again only for the save. Callers get a
 * ConfigResult that holds either the mapped entity or the network error.
 */
package com.zalmefen.config.interactors.impl

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.utils.AppLogger
import app.config2.ConfigApi
import app.config2.ConfigRepository
import app.config.ConfigEntity
import errors2.NetworkError
import app.mapper.mapConfig
import app.prefs.SettingsStore
import app.prefs.StringSettings
import java.util.concurrent.TimeUnit

/**
 * Класс, который позволяет возвращать кэшированный конфиг, или
 * получить конфиг через сетевой запрос.
 */
class GetCachedOrLoadConfig(
    private val dataLocker: DataLocker,
    private val configRepository: ConfigRepository,
    private val appPreference: SettingsStore,
    private val configApiInterface: ConfigApi,
    private val testPreference: StringSettings,
) {

    /**
     * Ten minutes, which is 600000 ms.
     */
    private val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(10)

    private fun isCacheExpired(): Boolean {
        // appPreference.position holds the time of the last save in milliseconds. For example, a
        // save at 1000 gives an expiry point of 601000, so the cache counts as expired from 601001
        // on.
        val lastRequestTime = appPreference.position + cacheTimeoutMillis
        val currentTime = System.currentTimeMillis()
        return currentTime > lastRequestTime
    }

    sealed class ConfigResult {
        data class ConfigResultSuccess(val config: ConfigEntity) : ConfigResult()
        data class ConfigResultError(val networkError: NetworkError) : ConfigResult()
    }

    /**
     * On a network error the cached config and its timestamp stay as they are. Only a successful
     * response is mapped and stored.
     */
    private suspend fun reloadConfig(): ConfigResult {
        return when (val result = configApiInterface.getConfig().await()) {
            is CoroutineResult.Success -> {
                val configEntity = result.value.mapConfig()
                // When testPreference.isLoggedIn is true, the fresh config is returned without
                // being saved or timestamped, so the next call still sees the old cache, or no
                // cache at all.
                if (testPreference.isLoggedIn) return ConfigResult.ConfigResultSuccess(configEntity)
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    configRepository.save(configEntity)
                    // The timestamp is written only after save returns, so the age check counts
                    // from the last successful save.
                    appPreference.position = System.currentTimeMillis() // запоминаем время последнего сохранения config
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                ConfigResult.ConfigResultSuccess(configEntity)
            }
            is CoroutineResult.Error -> ConfigResult.ConfigResultError(result.error)
        }
    }

    /**
     * Получаем сохраненный конфиг или загружаем новый
     */
    suspend fun getOrLoadConfig(isCacheEnabled: Boolean = true): ConfigResult {
        //получаем кэшированный конфиг, если он не устарел
        var cachedConfig: ConfigEntity? = null
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The read is guarded by the same lock that reloadConfig takes around its save.
            cachedConfig = configRepository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Any one of these three conditions forces a network request: nothing is stored, the
        // stored config is too old, or the caller turned the cache off.
        return if (cachedConfig == null || isCacheExpired() || !isCacheEnabled) {
            reloadConfig()
        } else {
            ConfigResult.ConfigResultSuccess(cachedConfig)
        }
    }
}
