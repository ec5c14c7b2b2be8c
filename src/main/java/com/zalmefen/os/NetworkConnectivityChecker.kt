/*
 * Reports whether the active network uses one of the listed transports. getTransportType looks up
 * the capabilities of the active network and maps them to a small code. isConnected only checks
 * whether that code is nonzero.
 */
package com.zalmefen.os

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkConnectivityChecker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 0 = no connection, 1 = cellular, 2 = Wi-Fi, 3 = VPN, 4 = Ethernet, Bluetooth or USB
    private fun getTransportType(): Int {
        val networkCapabilities = connectivityManager
            .getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

        // If there are no capabilities, for example because there is no active network, the code
        // is 0.
        return if (networkCapabilities != null) {
            // The first match wins, so a network that reports both Wi-Fi and VPN gets code 2, not
            // 3.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> 4
                else -> 0
            }
        } else {
            0
        }
    }

    fun isConnected(): Boolean {
        // A network whose transports are all outside the list maps to 0 and counts as not
        // connected.
        return getTransportType() != 0
    }
}
