/*
 * Hands the SDK's token-expiry request to SumSubManager.Callback and returns the new token it
 * supplies.
 */
package com.zalmefen.dalbeDexImpl.android

import ru.fendatia.cbr.core.data.listener.TokenExpirationHandler

internal class TokenExpirationAdapter(
    private val callback: SumSubManager.Callback,
) : TokenExpirationHandler {
    override fun onTokenExpired(): String {
        return callback.onTokenExpired()
    }
}
