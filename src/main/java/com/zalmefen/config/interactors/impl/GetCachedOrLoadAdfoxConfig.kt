/*
 * Fetches the Adfox config from ConfigApi and wraps the outcome in its own two-case result.
 * loadConfig simply delegates to reloadConfig, so every call issues a fresh request, and nothing
 * is kept between calls.
 */
package com.zalmefen.config.interactors.impl

import app.config2.ConfigApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.config.AdfoxConfig
import errors2.NetworkError
import app.mapper.mapCertificate

class GetCachedOrLoadAdfoxConfig(private val configApi: ConfigApi) {

    suspend fun loadConfig(): ConfigResult {
        return reloadConfig()
    }

    private suspend fun reloadConfig(): ConfigResult {
        // Suspends until the API call completes, then branches on success or error.
        return when (val result = configApi.getAdfoxConfig().await()) {
            is CoroutineResult.Success -> {
                // The raw response is converted to AdfoxConfig by mapCertificate before being
                // wrapped.
                val mappedConfig = result.value.mapCertificate()
                ConfigResult.ConfigSuccess(config = mappedConfig)
            }
            is CoroutineResult.Error -> {
                ConfigResult.ConfigError(networkError = result.error)
            }
        }
    }

    /**
     * Callers get either a mapped config or the NetworkError, never both.
     */
    sealed class ConfigResult {
        data class ConfigSuccess(val config: AdfoxConfig) : ConfigResult()
        data class ConfigError(val networkError: NetworkError) : ConfigResult()
    }
}
