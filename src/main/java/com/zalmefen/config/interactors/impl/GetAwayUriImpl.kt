/*
 * Reads the config through the shared cached-or-loaded source and exposes only its awayUri as an
 * AwayUriLoader result.
 */
package com.zalmefen.config.interactors.impl

import com.zalmefen.config.interactors.impl.GetCachedOrLoadConfig.ConfigResult
import app.data.results.AwayUriLoader

class GetAwayUriImpl(private val getCachedOrLoadConfig: GetCachedOrLoadConfig) : AwayUriLoader {

    override suspend fun load(): AwayUriLoader.AwayUriResult {
        // A config error is passed on unchanged as the away-URI error.
        return when (val result = getCachedOrLoadConfig.getOrLoadConfig()) {
            is ConfigResult.ConfigResultSuccess -> AwayUriLoader.AwayUriResult.Success(result.config.awayUri)
            is ConfigResult.ConfigResultError -> AwayUriLoader.AwayUriResult.Error(result.networkError)
        }
    }
}
