/*
 * Starts the app through its manifest and launcher for a signed-out user and checks the route it
 * takes. launch builds LauncherActivity from the manifest's MAIN intent, then turns the main
 * looper until the app asks to start another activity. The test checks that this is TourActivity
 * with a root TourRequest, and that the tour stays open once built.
 */
package com.zalmefen.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.App
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.tour.android.TourActivity
import com.zalmefen.launcherImpl.android.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The start as Android runs it: the Application the manifest names builds the root graph, and the
 * launcher routes through it: the app's activity intent factory (ActivityNavigationRegistrar, which
 * the start registers) opens the tour.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    /**
     * Robolectric builds this Application from the manifest; the test asserts below that it is
     * App.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()
    init {
        // Runs before any activity is built, so the app's first server call goes to ServerStandIn.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Sets up the launcher, then polls up to 250 times, idling the main looper and sleeping 20 ms
     * between polls, about five seconds in all; returns the first started intent, or null.
     */
    private fun launch(intent: Intent): Intent? {
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reading nextStartedActivity also takes the intent off Robolectric's record.
            shadowOf(application).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theApplicationStartsAndTheLauncherOpensTheTourForASignedOutUser() {
        assertTrue(application is App)
        val main = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(LauncherActivity::class.java.name, main.component!!.className)

        val started = launch(main)

        assertEquals(TourActivity::class.java.name, started?.component?.className)
        // Reads back the request carried by the started intent: a root tour with no referral
        // token.
        assertEquals(TourRequest(makeScreenRoot = true, referralToken = null), started!!.lazyIntentRequest<TourRequest>().value)
        val tour = Robolectric.buildActivity(TourActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tour did not finish right away after reading that request.
        assertFalse(tour.isFinishing)
    }
}
