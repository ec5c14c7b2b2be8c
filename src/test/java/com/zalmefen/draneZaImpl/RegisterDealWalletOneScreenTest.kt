/*
 * Opens RegisterDealWalletOneActivity from a RegisterDealWalletOneRequest for a freshly seeded
 * task owned by the signed-in customer, checking the resolved component and the toolbar title on
 * the way. The first test waits for the web view's first load, finds the deal the server recorded
 * for the task, and fetches the loaded page over HTTPS to check its content. The second leaves the
 * offer out of the task and expects a refusal dialog whose positive button finishes the screen.
 * The third feeds the web view client an HTTP 500 for the loaded page and expects the same dialog
 * and close.
 */
package com.zalmefen.draneZaImpl

import android.app.Application
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneActivity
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
import stubs.server.TaskEndpoints
import stubs.server.taskExtras

/**
 * The WalletOne deal registration (RegisterDealWalletOneRequest, through the draneZa resolver the
 * navigation installer registers): the page registers the deal on the escrow side (https, the config's
 * BaseDomain) and loads the page that pays it; a deal the escrow side refuses gives the page's dialog,
 * whose OK closes the screen with FAILURE.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDealWalletOneScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<RegisterDealWalletOneActivity>? = null

    @After
    fun closeScreen() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    /** The author's task with one offer (kept in the task when [offerInTask]); the page opened for it. */
    private fun open(mail: String, offerInTask: Boolean): Pair<RegisterDealWalletOneActivity, RegisterDealWalletOneRequest> {
        val customer = server.store.addAccount(mail, "secret", "Olga").also { server.store.signIn(it) }
        val task = server.store.addTask(customer.id, "Fix the tap")
        // The offer's executor id is a fresh nextId, not an account created here. Its price of
        // 1500 and its text Today match the request below.
        val offer = TaskEndpoints.Offer(server.store.nextId(), task.id, server.store.nextId(), "Today", 1500, true)
        if (offerInTask) server.store.taskExtras.offers += offer
        // priceWithoutCommission and description repeat the offer's 1500 and Today, version is 1
        // and cardId is null.
        val request = RegisterDealWalletOneRequest(
            taskId = task.id, offerId = offer.id, description = "Today", priceWithoutCommission = 1500,
            actualityDate = null, version = 1, cardId = null
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(RegisterDealWalletOneActivity::class.java.name, intent.component?.className)
        // The toolbar check below runs right after setup, before any polling.
        val activity = Robolectric.buildActivity(RegisterDealWalletOneActivity::class.java, intent).also { screen = it }.setup().get()
        assertTrue("Safe deal" in texts(activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar)))
        return activity to request
    }

    @Test
    fun thePageRegistersTheDealAndLoadsItsPaymentPage() {
        val (activity, request) = open("deal.olga@example.org", offerInTask = true)

        val web = activity.findViewById<WebView>(com.zalmefen.R.id.webView)
        // lastLoadedUrl stays null until the activity loads a URL into the web view.
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })
        // single fails the test unless exactly one recorded deal carries this task's id.
        val deal = PaymentsEndpoints.state(server.store).deals.single { it.taskId == request.taskId }
        assertEquals(request.offerId to 1500, deal.offerId to deal.price)
        val page = shadowOf(web).lastLoadedUrl
        // The page must be on localhost over https and end with /escrow/payform/ followed by
        // deal.id.
        assertTrue(page, page.startsWith("https://localhost:") && page.endsWith("/escrow/payform/${deal.id}"))
        // The loaded page is fetched directly over HttpsURLConnection and read as UTF-8 text so
        // its content can be checked.
        val shown = (URL(page).openConnection() as HttpsURLConnection).inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        // The page is expected to name the deal and its price in the form Deal <id>: 1500.
        assertTrue(shown, "Deal ${deal.id}: 1500" in shown)
    }

    @Test
    fun aDealTheEscrowSideRefusesClosesTheScreenWithFailure() {
        val (activity, _) = open("deal.vera@example.org", offerInTask = false)

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        // Idling once more lets the dialog fragment create and show its dialog before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if more than one dialog fragment is present; dialog is null until it is
        // created, and the cast would then fail.
        val dialog = dialogs(activity.supportFragmentManager).single().dialog as AlertDialog
        assertEquals(
            "The deal could not be registered. Try again later",
            dialog.findViewById<TextView>(com.zalmefen.R.id.message_view)!!.text.toString()
        )
        // Pressing the positive button and idling the looper lets the dialog's handler finish the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aServerErrorOfThePaymentPageClosesTheScreenWithFailure() {
        val (activity, _) = open("deal.nina@example.org", offerInTask = true)
        val web = activity.findViewById<WebView>(com.zalmefen.R.id.webView)
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })

        // The web view reports the page's HTTP status to its client; Robolectric loads nothing, so it is reported here.
        val page = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The response reports status 500 with a null body for a request marked as the main
        // frame's.
        web.webViewClient.onReceivedHttpError(web, page, WebResourceResponse("text/html", "UTF-8", 500, "Internal Server Error", emptyMap(), null))

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idle()
        (dialogs(activity.supportFragmentManager).single().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
