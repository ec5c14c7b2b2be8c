/*
 * Narrows the shared config result to its escrow part, wrapping escrowConfig on success and
 * forwarding the network error on failure.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.EscrowConfigLoader

internal class GetEscrowConfigImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : EscrowConfigLoader {

    override suspend fun load(): EscrowConfigLoader.EscrowConfigResult {
        return when (val result = cacheLoader.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                EscrowConfigLoader.EscrowConfigResult.Success(result.config.escrowConfig)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                // The error carries no partial config, so callers get no escrow data on failure.
                EscrowConfigLoader.EscrowConfigResult.Error(result.networkError)
            }
        }
    }

}
