/*
 * Maps the shared config result to a verification result, carrying the config's verification
 * section on success and the network error on failure.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.VerificationConfigLoader

internal class GetVerificationImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : VerificationConfigLoader {

    override suspend fun load(): VerificationConfigLoader.VerificationResult {
        // Each load call goes through getOrLoadConfig with its default arguments.
        return when (val result = cacheLoader.getOrLoadConfig()) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                VerificationConfigLoader.VerificationResult.Success(result.config.verification)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                VerificationConfigLoader.VerificationResult.Error(result.networkError)
            }
        }
    }

}
