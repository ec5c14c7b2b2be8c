/*
 * Checks NetworkConnectivityChecker.isConnected against Robolectric's ConnectivityManager shadow.
 * Each test shapes the active network's capabilities, or removes the active network, and then
 * builds a fresh checker on the application context to assert its answer.
 */
package com.zalmefen.os

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Attaches a new capabilities object to the current active network, holding exactly the given
     * transport types; called with no arguments, the network has no transport at all.
     */
    private fun activeNetworkWith(vararg transports: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    @Test
    fun anyTransportCountsAsConnected() {
        // A VPN transport on its own is expected to count as connected; Wi-Fi or cellular is not
        // required.
        activeNetworkWith(NetworkCapabilities.TRANSPORT_VPN)
        assertTrue(NetworkConnectivityChecker(context).isConnected())
    }

    @Test
    fun anEthernetNetworkIsConnected() {
        activeNetworkWith(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertTrue(NetworkConnectivityChecker(context).isConnected())
    }

    @Test
    fun noActiveNetworkIsNotConnected() {
        // Both the default-network flag and the active network info are cleared, so neither can
        // report a connection.
        shadowOf(connectivityManager).setDefaultNetworkActive(false)
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        assertFalse(NetworkConnectivityChecker(context).isConnected())
    }

    @Test
    fun networkWithoutTransportIsNotConnected() {
        activeNetworkWith()
        assertFalse(NetworkConnectivityChecker(context).isConnected())
    }
}
