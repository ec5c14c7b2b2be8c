/*
 * Maps the shared config result to a three-way result for social network settings, because that
 * part of the config is nullable.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.NoConfigLoader

internal class GetSettingsForSocialNetworksImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : NoConfigLoader {

    override suspend fun load(): NoConfigLoader.NoConfigResult {
        return when (val result = cacheLoader.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                // A successful load with a null settingsForSocialNetworksConfig yields NoConfig,
                // not Error, so callers can tell a missing section from a failed request.
                if (result.config.settingsForSocialNetworksConfig != null) {
                    NoConfigLoader.NoConfigResult.Success(result.config.settingsForSocialNetworksConfig)
                } else {
                    NoConfigLoader.NoConfigResult.NoConfig
                }
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                NoConfigLoader.NoConfigResult.Error(result.networkError)
            }
        }
    }

}
