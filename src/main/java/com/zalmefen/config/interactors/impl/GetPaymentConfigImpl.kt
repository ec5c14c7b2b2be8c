/*
 * Maps the shared config result to a payment result, returning paymentConfig on success or the
 * network error on failure.
 */
package com.zalmefen.config.interactors.impl

import app.data.results.PaymentConfigLoader

internal class GetPaymentConfigImpl(
    private val cacheLoader: GetCachedOrLoadConfig
) : PaymentConfigLoader {

    override suspend fun load(): PaymentConfigLoader.PaymentConfigResult {
        // Passes isCacheEnabled = true explicitly instead of relying on the parameter's default
        // value.
        return when (val result = cacheLoader.getOrLoadConfig(isCacheEnabled = true)) {
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultSuccess -> {
                PaymentConfigLoader.PaymentConfigResult.Success(result.config.paymentConfig)
            }
            is GetCachedOrLoadConfig.ConfigResult.ConfigResultError -> {
                PaymentConfigLoader.PaymentConfigResult.Error(result.networkError)
            }
        }
    }

}
