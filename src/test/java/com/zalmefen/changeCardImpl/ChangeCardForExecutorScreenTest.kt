/*
 * Two Robolectric tests of the executor's card change share one opening path. The root intent
 * factory turns the request into an intent, the activity is built and recorded for teardown, and a
 * click on the info page's button brings up the web page fragment loading a form URL. The success
 * test posts a card number to that form over HTTPS, passes the reply's result URL to the web view
 * client and waits for a dialog. The error test instead reports a 500 for the loaded page and
 * waits for the web page fragment to go; waitFor polling links each asynchronous step.
 */
package com.zalmefen.changeCardImpl

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changeCardImpl.forExecutor.android.ChangeCardForExecutorActivity
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.PaymentsEndpoints
import stubs.server.ServerStandIn

/**
 * Changing the executor's card (ChangeCardForExecutorRequest, through the navigator the navigation
 * installer registers): the info page's button asks the escrow side (https) for the card form, the
 * web page loads it; the card typed there replaces the executor's card, and the result URL gives the
 * success dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCardForExecutorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set before setup() in each test, so teardown reaches the activity even when a step after
     * building it fails.
     */
    private var screen: ActivityController<ChangeCardForExecutorActivity>? = null

    @After
    fun closeScreen() {
        // Skips the lifecycle calls for an already destroyed activity, then runs what teardown
        // posted to the main looper so it does not reach the next test.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Up to 1200 rounds of 50 ms looper time plus 50 ms real sleep, about a minute in all. It
     * returns the condition's last value rather than throwing, so each call sits inside
     * assertTrue.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /**
     * Depth-first over this manager and every nested child manager, so dialogs shown from inner
     * fragments count too.
     */
    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    @Test
    fun theCardTypedInTheEscrowFormReplacesTheExecutorsCard() {
        val server = ServerStandIn.shared().apply { pointAppAt(application) }
        val account = server.store.addAccount("change.executor@example.org", "secret", "Petr").also { server.store.signIn(it) }
        val cards = PaymentsEndpoints.state(server.store).cards
        // The executor's existing card, mask "1111" with forExecutor true; it must be gone at the
        // end for the change to count as a replacement.
        cards += PaymentsEndpoints.Card(server.store.nextId(), account.id, "1111", 2, forExecutor = true)
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, ChangeCardForExecutorRequest(taskId = 7L, code = "card-code"))!!
        assertEquals(ChangeCardForExecutorActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ChangeCardForExecutorActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The executor screen's toolbar has its own id, separate from the creator screen's.
        assertEquals("Change card", activity.findViewById<Toolbar>(com.zalmefen.R.id.payments_executor_change_card_toolbar).title)

        activity.supportFragmentManager.fragments.filterIsInstance<ChangeCardForExecutorInfoFragment>().single()
            .requireView().findViewById<Button>(com.zalmefen.R.id.payments_executor_change_card_button).performClick()
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is ChangeCardForExecutorWebviewFragment && it.view != null } })
        val web = activity.findViewById<WebView>(com.zalmefen.R.id.payments_executor_change_card_web_view)
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })
        val form = shadowOf(web).lastLoadedUrl
        // The form has to come from the escrow path on the local HTTPS server; form is the failure
        // message, so a wrong URL is shown.
        assertTrue(form, form.startsWith("https://localhost:") && "/escrow/changecardform/" in form)

        // The user types the new card into the bank's page, which goes on to the result URL.
        val answer = (URL(form).openConnection() as HttpsURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            // The card number's last four digits, 2222, become the expected mask below.
            outputStream.use { it.write("CardNumber=5555+4444+3333+2222".toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        // Takes the text after the first "url=" up to a double quote; a reply without it makes
        // find return null and the !! fails the test. The shadow web view loads nothing, so the
        // test calls onPageStarted with that URL itself.
        shadowOf(web).webViewClient.onPageStarted(web, Regex("url=([^\"]+)").find(answer)!!.groupValues[1], null)

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        // Only executor cards of this account are compared, and exactly one with mask 2222 must be
        // left.
        assertEquals(listOf("2222"), cards.filter { it.accountId == account.id && it.forExecutor }.map { it.mask })
    }

    @Test
    fun aServerErrorOnTheCardPageClosesIt() {
        val server = ServerStandIn.shared().apply { pointAppAt(application) }
        val account = server.store.addAccount("change.executor.error@example.org", "secret", "Oleg").also { server.store.signIn(it) }
        // This test never reads the cards again; the card only has to exist for the screen to
        // reach the web page.
        PaymentsEndpoints.state(server.store).cards += PaymentsEndpoints.Card(server.store.nextId(), account.id, "1111", 2, forExecutor = true)
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, ChangeCardForExecutorRequest(taskId = 7L, code = "card-code"))!!
        val activity = Robolectric.buildActivity(ChangeCardForExecutorActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ChangeCardForExecutorInfoFragment>().single()
            .requireView().findViewById<Button>(com.zalmefen.R.id.payments_executor_change_card_button).performClick()
        // A local check reused twice: true only while a web page fragment is attached and has a
        // view, so the same call detects both its arrival and its removal.
        fun webPage() = activity.supportFragmentManager.fragments.any { it is ChangeCardForExecutorWebviewFragment && it.view != null }
        assertTrue(waitFor { webPage() })
        val web = activity.findViewById<WebView>(com.zalmefen.R.id.payments_executor_change_card_web_view)
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })

        // The card page answers with a server error.
        val page = object : WebResourceRequest {
            // Reports the URL the web view last loaded, so the error concerns the form page
            // itself.
            override fun getUrl(): Uri = Uri.parse(shadowOf(web).lastLoadedUrl)
            // Marked as the main frame, so the error is for the page rather than one of its
            // resources.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A 500 response with no headers and a null body, delivered straight to the web view
        // client the screen installed.
        shadowOf(web).webViewClient.onReceivedHttpError(web, page, WebResourceResponse("text/html", "utf-8", 500, "Internal Server Error", emptyMap(), null))

        // Passes once no web page fragment with a view remains.
        assertTrue(waitFor { !webPage() })
    }
}
