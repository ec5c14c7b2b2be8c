/*
 * Turns the shared config result into a cities result: the config's city list on success, or the
 * network error on failure.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.CitiesLoader

internal class GetCitiesImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : CitiesLoader {

    override suspend fun load(): CitiesLoader.CitiesResult {
        // This when has no else, so it must cover every ConfigResult case to compile.
        return when (val result = cacheLoader.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                CitiesLoader.CitiesResult.Success(result.config.cities)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                CitiesLoader.CitiesResult.Error(result.networkError)
            }
        }
    }

}
