package com.zalmefen.config.interactors.impl

import app.data.results.PaymentConfigLoader

internal class GetPaymentConfigImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : PaymentConfigLoader {

    override suspend fun load(): PaymentConfigLoader.PaymentConfigResult {
        // Unlike the other loaders here, this one passes forceRefresh = false explicitly, so the
        // config is not forcibly reloaded.
        return when (val result = cacheLoader.getOrLoadConfig(forceRefresh = false)) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                PaymentConfigLoader.PaymentConfigResult.Success(result.config.payment)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                PaymentConfigLoader.PaymentConfigResult.Failure(result.networkError)
            }
        }
    }

}
