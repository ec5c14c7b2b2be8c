/*
 * Drives ObriLioActivity under Robolectric against the shared ServerStandIn. Each test gets the
 * launch intent from the root intent factory, starts the activity with setup() and waits for the
 * WebView's first load. It then hands URLs straight to the WebView client's
 * shouldOverrideUrlLoading, as if the page had followed a link. Between checks, waitFor runs the
 * main looper so that work the activity posted can finish.
 */
package com.zalmefen.obriLioImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLioImpl.android.ObriLioActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import serverConfig.ServerConfig
import stubs.server.ServerStandIn

/**
 * The influencer landing as a chat's deep link opens it (DeepLinkResolver asks for ObriLioRequest,
 * DEEPLINK): the root intent factory maps it to ObriLioActivity, which loads the posting form; the
 * form's "task created" link marks the onboarding shown, asks for that task's card and closes the
 * landing.
 */
@RunWith(RobolectricTestRunner::class)
class ObriLioScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * apply runs pointAppAt on the application while the test instance is built, so it happens
     * before either test body creates an intent.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Polls up to 250 rounds. Each round advances the main looper by 50 ms of virtual time and
     * returns as soon as the condition holds; otherwise it sleeps 20 ms of real time. After the
     * last round (about 5 s of sleeping) it returns without an error, so the assertion that
     * follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theDeepLinkOpensThePostingFormAndItsCreatedTaskLinkOpensTheTaskCard() {
        // The !! fails the test with a NullPointerException if the factory returns no intent for
        // this request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, ObriLioRequest(ObriLioRequest.Location.DEEPLINK))!!
        assertEquals(ObriLioActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ObriLioActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The request carries only a location, yet the expected address has taskid=123 and takes
        // its host from ServerConfig.create().
        val form = "https://${ServerConfig.create().host}/form-for-posting-videos?taskid=123"
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(form, shadowOf(webView).lastLoadedUrl)

        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://${ServerConfig.create().host}/create_video_open_task?taskid=42")
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(AppComponent.get().appSettings.isOnboardingShown)
    }

    @Test
    fun fromAFeedBannerTheCreatedTaskLinkReturnsTheTaskAndOtherLinksLoad() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, ObriLioRequest(ObriLioRequest.Location.LIST_BANNER))!!
        val activity = Robolectric.buildActivity(ObriLioActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        val client = shadowOf(webView).webViewClient
        val host = ServerConfig.create().host

        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(webView, "https://$host/create_video_open_task")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(webView, "https://$host/create_video_open_task?taskid=42")
        waitFor { activity.isFinishing }
        // From the banner location, the finished activity must leave RESULT_OK, which is read
        // through its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
