/*
 * Supplies core dependencies: a new token fetcher, a settings object for the given context, and an
 * HTTP client built by the factory with retry count and timeout both set to 1.
 */
package app.di.core

import android.content.Context
import api.client.HttpClient
import api.client.HttpClientFactory
import app.zenredex.ZenreDexSettings
import firebase.token.FcmTokenFetcher

object CoreProvidersModule {

    fun provideTokenStorage() = FcmTokenFetcher()

    fun provideFileStorage(context: Context): ZenreDexSettings = ZenreDexSettings(context)

    fun provideApiClient(context: Context): HttpClient = HttpClientFactory.create(
        context,
        HttpClientFactory.Config.Builder()
            .setRetryCount(1)
            .setTimeout(1)
            .build()
    )
}
