/*
 * Drives GalveTorActivity in sign-in and sign-up modes, each from an intent the root intent
 * factory builds and checks. Both tests poll the looper until the WebView records its first load,
 * then check the footer text. The sign-in test also compares the full loaded address and feeds
 * addresses to the page's WebViewClient. It checks which ones the client intercepts and what
 * result the screen finishes with.
 */
package com.zalmefen.authImpl.authentication.features.mailru

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorResult
import java.time.Duration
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
 * The Mail.ru sign-in screen as its request opens it (through the app's root intent factory): it shows Mail.ru's sign-in page for the app id
 * that the server's settings name, and Mail.ru's redirect to the success address with the access
 * token ends the screen with that token; other addresses load in the page.
 */
@RunWith(RobolectricTestRunner::class)
class GalveTorActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Builds the intent and, through also, asserts its target before returning it, so a wrong
     * mapping fails here instead of at launch.
     */
    private fun intentFor(request: GalveTorRequest): Intent =
        AppComponent.get().rootIntentFactory.createIntent(application, request)!!.also {
            assertEquals(GalveTorActivity::class.java.name, it.component?.className)
        }

    /**
     * Polls up to 250 rounds. Each round advances the main looper's clock 50 ms and runs what is
     * due, checks the condition, then sleeps 20 ms of real time, about 5 s of sleeping in all. It
     * returns quietly when rounds run out, leaving the assertions after the call to report the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theSignInPageOpensAndMailRusRedirectEndsTheScreenWithTheToken() {
        val activity: Activity = Robolectric.buildActivity(GalveTorActivity::class.java, intentFor(GalveTorRequest(GalveTorRequest.TypeStart.SIGN_IN)))
            .setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The page load may come after setup returns, so the test waits until the shadow has
        // recorded one.
        waitFor { shadowOf(webView).lastLoadedUrl != null }

        // redirect_uri is the success address percent-encoded, and client_id must be the app id
        // the server's settings give.
        assertEquals(
            "https://connect.mail.ru/oauth/authorize?client_id=stand-in-mailru-app&response_type=token" +
                "&redirect_uri=http%3A%2F%2Fconnect.mail.ru%2Foauth%2Fsuccess.html",
            shadowOf(webView).lastLoadedUrl
        )
        assertEquals("Sign in with Mail.ru", activity.findViewById<TextView>(R.id.footerText).text.toString())

        val client = shadowOf(webView).webViewClient
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://connect.mail.ru/login"))
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://connect.mail.ru/oauth/success.html#access_token=mr-token&expires_in=3600"))
        // Finishing may happen after the call returns, so the test polls for it.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is read as a Serializable extra under EXTRA_RESULT and must equal a freshly
        // built GalveTorResult.
        assertEquals(GalveTorResult("mr-token"), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun aRedirectWithoutATokenKeepsTheScreenOpen() {
        val activity: Activity = Robolectric.buildActivity(GalveTorActivity::class.java, intentFor(GalveTorRequest(GalveTorRequest.TypeStart.SIGN_UP)))
            .setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        // In sign-up mode only the footer text is checked; the loaded address is not compared.
        assertEquals("Sign up with Mail.ru", activity.findViewById<TextView>(R.id.footerText).text.toString())

        @Suppress("DEPRECATION")
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://connect.mail.ru/oauth/success.html#error=access_denied"))
        // This gives any deferred finish 200 ms of looper time to happen before the test checks
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(activity.isFinishing)
    }
}
