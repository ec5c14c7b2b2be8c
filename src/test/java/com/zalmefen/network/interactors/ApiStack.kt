/*
 * Builds the app's Retrofit by calling the generated AppModule2 factories by hand in the same
 * order Dagger would, with the session's logout and update callbacks replaced by recorders. The
 * constructor first fakes a Wi-Fi connection and points the app's settings at ServerStandIn, then
 * builds one client that both the API service and Retrofit share. Tests read logouts and
 * updateErrors after a call to see which session path ran.
 */
package com.zalmefen.network.interactors

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.di5.ApiServiceFactory
import app.di5.AppModule2
import app.di5.ClientFactory
import app.di5.CoroutineAdapterFactory
import app.di5.GsonFactory
import app.di5.RetrofitFactory
import app.di5.ServerUrlResolverFactory
import app.session.UpdateCheckSource
import app.session.UpdateRequiredListener
import dagger.internal.Provider
import errors2.NetworkError
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import stubs.server.ServerStandIn

/**
 * The app's Retrofit as the app module and its factories build it, at the base URL of the app's
 * settings, which point at the server stand-in. The session's logout and update callbacks are
 * recorded.
 */
class ApiStack {
    val server: ServerStandIn = ServerStandIn.shared()
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Counts calls of the UpdateCheckSource that is handed to the coroutine adapter as the logout
     * fallback.
     */
    var logouts = 0
    val updateErrors = mutableListOf<NetworkError.BackendError?>()
    val retrofit: Retrofit

    init {
        // The device is on Wi-Fi.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // The capabilities are put on the active network before any factory below gets the
        // context.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)

        // Runs before AppModule2 and the URL resolver are made from this context, so they find the
        // ServerStandIn URL in the settings.
        server.pointAppAt(context)
        val module = AppModule2(context)
        // Each call is counted and always returns Success.
        val logoutFallback = object : UpdateCheckSource {
            override fun invoke(): UpdateCheckSource.UpdateCheckResult {
                logouts++
                return UpdateCheckSource.UpdateCheckResult.Success
            }
        }
        val updateListener = object : UpdateRequiredListener {
            override fun onUpdateRequired(error: NetworkError.BackendError?) {
                updateErrors += error
            }
        }
        // The same session holder goes to both ApiServiceFactory and RetrofitFactory, so Retrofit
        // and the API service share one client.
        val sessionHolder = ClientFactory.create(module)
        val apiService = ApiServiceFactory.create(
            module,
            ServerUrlResolverFactory.create(module),
            sessionHolder,
            GsonFactory.create(module),
            Provider { module.resourceProvider(context) },
            CoroutineAdapterFactory.create(module, Provider { logoutFallback }, Provider { updateListener }),
            Provider { module.networkConnectivityChecker(context) }
        )
        // get() on the factory builds the Retrofit once, here in the constructor.
        retrofit = RetrofitFactory.create(module, apiService, sessionHolder).get()
    }

    /**
     * reified lets a test write api<SomeInterface>() and get a Retrofit proxy for that interface
     * against the ServerStandIn URL.
     */
    inline fun <reified T> api(): T = retrofit.create(T::class.java)
}
