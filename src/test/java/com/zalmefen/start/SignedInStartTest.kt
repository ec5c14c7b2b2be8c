/*
 * Checks the signed-in start. ServerStandIn signs a new account in, StartSession.load runs that
 * account's session through the root graph, and LauncherActivity is then launched from the
 * manifest's MAIN intent. The test polls for the activity the launcher starts and checks that it
 * is NavigationMenuActivity, carrying a request that clears the back stack.
 */
package com.zalmefen.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.session.SessionLoader
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The signed-in start: a user the server stand-in signed in, whose session the app's session
 * loader started (as the sign-in screens do), launches the app; the launcher opens the navigation
 * menu, through the menu's own intent factory (NavigationRequestResolver) that the start registers.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Points the app at the shared server before the session loads, so the session's calls reach
     * it.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Test
    fun aSignedInUserStartsOnTheNavigationMenu() {
        val account = server.store.addAccount("quoll@example.org", "secret", "Quoll").also { server.store.signIn(it) }
        // Turns the main looper while the session runs on an IO coroutine, and fails after 20
        // seconds.
        val session = StartSession.load(account.id, "msid-${account.id}")
        assertEquals(SessionLoader.SessionResult.Success, session)
        // The root graph's settingsStore must report isPlaying before the launcher runs, since the
        // launcher reads it.
        assertTrue(AppComponent.get().settingsStore.isPlaying)
        val main = application.packageManager.getLaunchIntentForPackage(application.packageName)!!

        Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        var started: Intent? = null
        // Always makes 250 passes, but idles and sleeps only until an intent appears; later passes
        // do nothing.
        repeat(250) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(application).nextStartedActivity ?: run { Thread.sleep(20); null }
            }
        }

        assertEquals(NavigationMenuActivity::class.java.name, started?.component?.className)
        // The navigation menu is opened with clearBackStack set.
        assertEquals(NavigationMenuRequest(clearBackStack = true), started!!.lazyIntentRequest<NavigationMenuRequest>().value)
    }
}
