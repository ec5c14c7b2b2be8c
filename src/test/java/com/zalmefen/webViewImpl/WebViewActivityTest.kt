/*
 * Starts WebViewActivity through the root intent factory and reads what its WebView was asked to
 * load from Robolectric's WebView shadow: the last loaded URL and the extra headers sent with it.
 * Each test first sets the site's domain on zvRepository; a requested URL on that host is the
 * site's own page, while one on another host goes through the away page. open checks the intent's
 * target before starting the activity. loadedUrl polls because the load comes after start-up.
 * texts gathers every TextView's text under a view, so the toolbar title is found wherever it
 * sits.
 */
package com.zalmefen.webViewImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.start.StartSession
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.android.WebViewActivity
import java.net.URI
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The web view screen as a WebViewRequest opens it through the root intent factory (the web view's
 * intent factory, registered at start): its toolbar shows the request's title and its page loads the
 * request's URL (upgraded to https), the site's own pages with the app's headers, other sites'
 * through the away page that the server's config names, when that feature is on.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun open(request: WebViewRequest): AppCompatActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // setup takes the activity through its start-up lifecycle before it is returned, so its
        // views exist when the caller looks them up.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun loadedUrl(activity: AppCompatActivity): String? {
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Polls up to 250 times with a 20 ms sleep in between, about five seconds plus idling, and
        // returns the first URL recorded; null means nothing was loaded in that time.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(webView).lastLoadedUrl?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Depth first in child order; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPageOfTheSiteOpensWithItsTitleAndTheAppsHeaders() {
        val page = server.baseUrl.replace("/v110/", "/pages/help")
        AppComponent.get().zvRepository.setDomain(URI(page).host)
        // The msid header checked below is expected to carry exactly this language value.
        AppComponent.get().appSettings.setLanguage("msid-web")

        val activity = open(WebViewRequest(toolbarTitle = "Help", url = page))

        assertEquals(page.replace("http://", "https://"), loadedUrl(activity))
        assertTrue("Help" in texts(activity.findViewById(R.id.toolbar)))
        val headers = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastAdditionalHttpHeaders
        assertEquals("msid-web", headers["msid"])
        assertEquals(AppComponent.get().couponRepository.formatUserAgent(), headers["User-Agent"])
    }

    @Test
    fun onlyThePageSchemeIsUpgradedNotAnAddressInItsQuery() {
        val page = server.baseUrl.replace("/v110/", "/pages/help") + "?back=http://elsewhere.example/offer"
        AppComponent.get().zvRepository.setDomain(URI(page).host)

        val activity = open(WebViewRequest(toolbarTitle = "Help", url = page))

        assertEquals("https://" + page.removePrefix("http://"), loadedUrl(activity))
    }

    @Test
    fun aPageOfAnotherSiteGoesThroughTheAwayPage() {
        val account = server.store.addAccount("wombat@example.org", "secret", "Wombat").also { server.store.signIn(it) }
        StartSession.load(account.id, "msid-${account.id}")
        // The domain is the loopback host, while the request names another host with no scheme at
        // all, so the request counts as another site's page.
        AppComponent.get().zvRepository.setDomain("127.0.0.1")

        val activity = open(WebViewRequest(toolbarTitle = "Elsewhere", url = "elsewhere.example/offer"))

        val url = loadedUrl(activity)
        val host = URI(server.baseUrl).authority
        assertEquals("http://$host/away?link=" + URLEncoder.encode("https://elsewhere.example/offer", "UTF-8"), url)
        // Unlike the site's own page, the away page is loaded with no extra headers.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastAdditionalHttpHeaders.isNullOrEmpty())
    }
}
