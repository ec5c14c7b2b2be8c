/*
 * Adapts the shared cached-or-loaded config result to ConfigLoader's result type, passing the
 * whole config on success and the network error on failure.
 */
package com.zalmefen.config.interactors.impl

import com.zalmefen.config.interactors.impl.GetCachedOrLoadConfig.ConfigResult
import app.data.results.ConfigLoader

class EnsureConfigImpl(private val getCachedOrLoadConfig: GetCachedOrLoadConfig) : ConfigLoader {

    override suspend fun load(): ConfigLoader.ConfigResult {
        // With no else branch, this when compiles only while the two listed result types cover
        // every case.
        return when (val result = getCachedOrLoadConfig.getOrLoadConfig()) {
            is ConfigResult.ConfigResultSuccess -> ConfigLoader.ConfigResult.Success(result.config)
            is ConfigResult.ConfigResultError -> ConfigLoader.ConfigResult.Error(result.networkError)
        }
    }
}
