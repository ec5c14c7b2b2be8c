// Stand-in for the fendatia CBR SDK's token callback (ru.fendatia.cbr.core.data.listener.TokenExpirationHandler;
// missing from the vendored SDK): asked for a new access token when the SDK's expires.
package ru.fendatia.cbr.core.data.listener

interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
