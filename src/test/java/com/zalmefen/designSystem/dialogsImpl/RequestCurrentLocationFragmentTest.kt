/*
 * Answers the dependency graph with a dynamic proxy that returns only the members the location
 * request uses. Each test sets the location providers on the shadow LocationManager before it
 * starts the request. The first test turns both providers off and expects exactly one "disabled 9"
 * event and no child fragment afterwards. The second leaves GPS on so the request stays pending,
 * then destroys the activity and expects no callback at all. installGraph must run before
 * requestCurrentLocation, because the request reads its updater factory and reporter from the
 * installed graph.
 */
package com.zalmefen.designSystem.dialogsImpl

import analytics.core.LocationCallback2
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.container.AppContainer
import app.di2.AppComponent
import java.io.Serializable
import java.lang.reflect.Proxy
import location.DefaultLocationUpdaterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The current-location request the address and map screens start
 * (RequestCurrentLocationFragment.requestCurrentLocation): with the location service off, the
 * screen hears it under its request code and the headless fragment removes itself.
 */
@RunWith(RobolectricTestRunner::class)
class RequestCurrentLocationFragmentTest {

    /**
     * Each callback records a tagged string with its request code, so an assertion checks both
     * which callback fired and how many times.
     */
    class Screen : Fragment(), RequestCurrentLocationFragment.Callback {
        val events = mutableListOf<String>()
        override fun onLocationReceived(requestCode: Int, extra: Serializable?, latitude: Double, longitude: Double) {
            events += "location $requestCode"
        }
        override fun onPermissionRejected(requestCode: Int) { events += "rejected $requestCode" }
        override fun onLocationDisabled(requestCode: Int) { events += "disabled $requestCode" }
        override fun onLocationUnavailable(requestCode: Int) { events += "unavailable $requestCode" }
    }

    /** The graph members the request reaches: its location updater factory and the location reports. */
    private fun installGraph(context: Context) {
        // A reporter that ignores every location and error it receives.
        val reported = object : LocationCallback2 {
            override fun onLocation(latitude: Double, longitude: Double, where: String) = Unit
            override fun onError(throwable: Throwable) = Unit
        }
        // Keyed by AppComponent method name; the proxy returns these values for calls made under
        // those names.
        val members = mapOf(
            "getPlatformMapper" to DefaultLocationUpdaterFactory(context, reported),
            "getDeliveryRepository" to reported,
        )
        // toString and hashCode get answers because they can be called on the proxy itself. Any
        // other unlisted method throws, naming the method, so the test fails clearly if the
        // request reaches further into the graph.
        AppContainer.install(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { proxy, method, _ ->
                when (method.name) {
                    "toString" -> "location graph"
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> members[method.name] ?: error("not reached by the location request: ${method.name}")
                }
            } as AppComponent
        )
    }

    @Test
    fun serviceOffIsReportedUnderTheRequestCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val locations = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With both providers disabled, the location service counts as off.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        installGraph(activity)
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        RequestCurrentLocationFragment.requestCurrentLocation(screen, tag = "location", requestCode = 9)
        // Runs the headless fragment's transaction and its checks so the callback fires before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("disabled 9"), screen.events)
        // An empty child fragment manager shows that the fragment removed itself after reporting.
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun closingTheScreenWhilePermissionIsAskedDoesNotCrash() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val locations = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With GPS enabled, the request gets past the service check and stays pending.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        installGraph(activity)
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        RequestCurrentLocationFragment.requestCurrentLocation(screen, tag = "location", requestCode = 9)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms that a request is still registered under tag "location" before the activity is
        // torn down.
        assertTrue(RequestCurrentLocationFragment.hasRequestedLocation(screen, "location"))

        // Drives the activity through the full teardown while the request is still pending.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // An empty list means no callback of any kind fired during teardown.
        assertEquals(emptyList<String>(), screen.events)
    }
}
