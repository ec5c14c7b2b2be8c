/*
 * Drives AuthWebViewClient directly with a hand-built request and a WebView inside a Robolectric
 * activity. It then reads the outcome from Robolectric's shadows: the activity's next started
 * intent, the web view's last loaded URL and extra headers, and which handler method the client
 * called.
 */
package welsaVik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.di2.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web views' client rules: a document or a non-http link goes to another app, a link of the
 * site's own host loads with the app's headers, another host's without them; a server's password
 * prompt is cancelled while no test-stand credentials are set.
 */
@RunWith(RobolectricTestRunner::class)
class AuthWebViewClientTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity)
    /**
     * The tests expect msid to be sent only with the site's own links, and User-Agent to become
     * the web view's user agent string.
     */
    private val client = AuthWebViewClient(mapOf("msid" to "msid-client", "User-Agent" to "agent/1"))

    /**
     * A main-frame GET with a gesture and no headers; only the URL differs between tests.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun documentsAndNonHttpLinksGoToAnotherApp() {
        // The upper-case extension still counts as a document, and the chooser's inner intent
        // carries the unchanged URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://site.example/terms.PDF")))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Uri.parse("https://site.example/terms.PDF"), chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data)

        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+10000000000")))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Neither link was loaded in the web view itself.
        assertNull(shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theSitesOwnLinksLoadWithTheHeadersOthersWithout() {
        // The site's own host is the domain held by this repository; a link to that host gets the
        // headers.
        AppComponent.get().zvRepository.setDomain("site.example")

        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://site.example/help")))
        assertEquals("https://site.example/help", shadowOf(webView).lastLoadedUrl)
        assertEquals("msid-client", shadowOf(webView).lastAdditionalHttpHeaders["msid"])
        assertEquals("agent/1", webView.settings.userAgentString)

        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/")))
        assertEquals("https://elsewhere.example/", shadowOf(webView).lastLoadedUrl)
        // Another host's link loads too, but with no additional headers.
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.isNullOrEmpty())
    }

    @Test
    fun aPasswordPromptIsCancelledWithoutTestStandCredentials() {
        // Holds the name of whichever handler method the client called.
        var answer = ""
        val handler = object : HttpAuthHandler() {
            override fun cancel() { answer = "cancel" }
            override fun proceed(username: String?, password: String?) { answer = "proceed" }
        }

        client.onReceivedHttpAuthRequest(webView, handler, "site.example", "stand")

        assertEquals("cancel", answer)
    }

    @Test
    fun aLinkWithCharactersTheStrictParserRejectsStillLoads() {
        // The unescaped | in the query is the character at issue; the link must still load exactly
        // as given.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/search?q=a|b")))
        assertEquals("https://elsewhere.example/search?q=a|b", shadowOf(webView).lastLoadedUrl)
    }
}
