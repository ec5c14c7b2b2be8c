/*
 * Follows the dispute form from the arbitration end screen. The end screen is started from the
 * intent of a FinishTaskFinishWithArbitrationRequest, and its button click is caught from
 * Robolectric's record of started activities. That intent then starts ZaldeMexActivity. The URL
 * its WebView loads, read from the shadow, shows the http address upgraded to https with appmode
 * added as the last query parameter.
 */
package com.zalmefen.zaldeMexImpl

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationActivity
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationRequest
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.zaldeMexImpl.android.ZaldeMexActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dispute form as the program opens it: the arbitration end screen's button asks the root intent
 * factory for ZaldeMexRequest; the form loads the request's page in app mode (https) under a toolbar
 * with its refresh item.
 */
@RunWith(RobolectricTestRunner::class)
class ZaldeMexScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theArbitrationButtonOpensTheFormWhichLoadsItsPage() {
        val request = FinishTaskFinishWithArbitrationRequest("Task finished", "Dispute opened", "http://example.org/arbitration/7")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val endScreen = Robolectric.buildActivity(FinishTaskFinishWithArbitrationActivity::class.java, intent).setup().get()
        endScreen.findViewById<TextView>(R.id.arbitrationButton).performClick()
        // Robolectric records the intent the click asked to start but does not launch it, so the
        // form is built from that intent by hand.
        val formIntent = shadowOf(endScreen).nextStartedActivity
        assertEquals(ZaldeMexActivity::class.java.name, formIntent.component?.className)

        val form = Robolectric.buildActivity(ZaldeMexActivity::class.java, formIntent).setup().get()
        val webView = form.findViewById<WebView>(R.id.webView)
        // Up to 100 rounds of 50 ms on the looper's clock; once a URL is recorded, the remaining
        // rounds skip the idling.
        repeat(100) {
            if (shadowOf(webView).lastLoadedUrl == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The request's address has no query, so the flag starts one with ?appmode after the
        // upgrade to https.
        assertEquals("https://example.org/arbitration/7?appmode", shadowOf(webView).lastLoadedUrl)
        assertNotNull(form.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.arbitrationRefresh))
    }

    @Test
    fun aFormUrlWithAQueryGetsTheAppModeFlagAsOneMoreParameter() {
        // This address already has a query (?task=7), so the flag is expected to join it with &
        // instead of ?.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, ZaldeMexRequest("http://example.org/arbitration?task=7"))!!
        val form = Robolectric.buildActivity(ZaldeMexActivity::class.java, intent).setup().get()
        val webView = form.findViewById<WebView>(R.id.webView)
        repeat(100) {
            if (shadowOf(webView).lastLoadedUrl == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("https://example.org/arbitration?task=7&appmode", shadowOf(webView).lastLoadedUrl)
    }
}
