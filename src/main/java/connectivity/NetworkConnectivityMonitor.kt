/*
 * Tracks internet reachability through ConnectivityManager. Construction registers a callback for
 * networks with the internet capability. Each available or lost event recomputes whether any
 * network is online and passes that to the listener. shutdown unregisters the callback. isOnline
 * polls all networks again on every read.
 */
package connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityMonitor.ConnectivityListener
) : ConnectivityMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateListener(network, isOnline = true)
        }

        override fun onLost(network: Network) {
            updateListener(network, isOnline = false)
        }
    }

    init {
        // Registration starts in the constructor, so shutdown must be called to stop listener
        // updates.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    override val isOnline: Boolean
        get() {
            return connectivityManager.allNetworks.any { hasInternetCapability(it) }
        }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun hasInternetCapability(it: Network?): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
        // A network whose capabilities come back null counts as offline.
        return networkCapabilities != null &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // The changed network's own state is taken from the callback, the others are queried
    private fun updateListener(changedNetwork: Network, isOnline: Boolean) {
        // For example, if one network is lost while another still has internet, the listener still
        // gets true.
        val connected = connectivityManager.allNetworks.any { network: Network ->
            if (network == changedNetwork) isOnline else hasInternetCapability(network)
        }
        listener.onConnectivityChanged(connected)
    }
}
