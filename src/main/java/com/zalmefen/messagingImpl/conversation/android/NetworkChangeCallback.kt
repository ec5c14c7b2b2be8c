/*
 * Tells a listener when a cellular or Wi-Fi network becomes available. register and unregister
 * fetch ConnectivityManager from the given context and add or remove this same callback. Only
 * onAvailable is overridden, so a lost or changed network is not reported.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkChangeCallback(
    private val listener: NetworkChangeListener
) : ConnectivityManager.NetworkCallback() {
    /**
     * With two transport types the request matches a network that has either of them.
     */
    private val request =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

    fun register(context: Context) = (context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager).registerNetworkCallback(request, this)

    fun unregister(context: Context) = (context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager).unregisterNetworkCallback(this)

    /**
     * ConnectivityManager calls this on its own callback thread, not on the main thread.
     */
    override fun onAvailable(network: Network) {
        listener.onNetworkAvailable()
    }

    fun interface NetworkChangeListener {
        fun onNetworkAvailable()
    }
}
