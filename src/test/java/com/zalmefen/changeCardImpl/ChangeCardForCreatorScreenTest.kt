/*
 * Drives the creator's card change end to end under Robolectric. The root intent factory turns the
 * request into an intent, the activity is built from it, and a click on the info page's button
 * brings up the web page fragment, which loads a form URL. The test then posts a card number to
 * that form over HTTPS itself, reads the result URL out of the reply and hands it to the web view
 * client, because the shadow web view loads no pages. The activity controller is kept in a field
 * so teardown can destroy it, and waitFor and dialogs poll for the asynchronous results.
 */
package com.zalmefen.changeCardImpl

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCardImpl.forCreator.android.ChangeCardForCreatorActivity
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment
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
 * Changing the creator's card (ChangeCardForCreatorRequest, through the navigator the navigation
 * installer registers): the info page's button asks the escrow side (https) for the card form, the
 * web page loads it; the card typed there replaces the creator's card, and the result URL gives the
 * success dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCardForCreatorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set before setup() runs, so teardown still reaches the activity if setup or a later step
     * fails; it stays null when a test never builds one.
     */
    private var screen: ActivityController<ChangeCardForCreatorActivity>? = null

    @After
    fun closeScreen() {
        // Skips the lifecycle calls for an activity that is already destroyed. Idling afterwards
        // runs whatever teardown posted to the main looper, so it cannot spill into the next test.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Makes up to 1200 rounds, each advancing the main looper's clock by 50 ms and then sleeping
     * 50 ms of real time, so work on other threads can progress. After about a minute of sleeping
     * it returns the condition's last value instead of throwing, which is why callers wrap it in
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
     * Collects dialog fragments depth-first from this manager and from every child manager below
     * it, so a dialog shown from a nested fragment is found too.
     */
    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    @Test
    fun theCardTypedInTheEscrowFormReplacesTheCreatorsCard() {
        val server = ServerStandIn.shared().apply { pointAppAt(application) }
        val account = server.store.addAccount("change.creator@example.org", "secret", "Olga").also { server.store.signIn(it) }
        val cards = PaymentsEndpoints.state(server.store).cards
        // The creator's existing card, with mask "1111" and forExecutor false. The final check
        // needs it gone, which proves the card was replaced rather than added.
        cards += PaymentsEndpoints.Card(server.store.nextId(), account.id, "1111", 2, forExecutor = false)
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, ChangeCardForCreatorRequest(taskId = null, code = "card-code"))!!
        assertEquals(ChangeCardForCreatorActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ChangeCardForCreatorActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Change card", activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar).title)

        activity.supportFragmentManager.fragments.filterIsInstance<ChangeCardForCreatorInfoFragment>().single()
            .requireView().findViewById<Button>(com.zalmefen.R.id.payments_change_card_confirm).performClick()
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is ChangeCardForCreatorWebviewFragment && it.view != null } })
        val web = activity.findViewById<WebView>(com.zalmefen.R.id.payments_change_card_web_view)
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })
        val form = shadowOf(web).lastLoadedUrl
        // Passing form as the message shows the loaded URL when the check fails.
        assertTrue(form, form.startsWith("https://localhost:") && "/escrow/changecardform/" in form)

        // The user types the new card into the bank's page, which goes on to the result URL.
        val answer = (URL(form).openConnection() as HttpsURLConnection).run {
            // Posts the form as a browser would after the user typed the card; the reply is read
            // in full as UTF-8 text.
            requestMethod = "POST"
            doOutput = true
            // The last four digits, 2222, are the mask the final assertion expects on the new
            // card.
            outputStream.use { it.write("CardNumber=5555+4444+3333+2222".toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        // The regex takes the reply's text after the first "url=" up to the next double quote. If
        // the reply has none, find returns null and the !! fails the test. Feeding that URL to
        // onPageStarted plays the part of the web view reaching the result page.
        shadowOf(web).webViewClient.onPageStarted(web, Regex("url=([^\"]+)").find(answer)!!.groupValues[1], null)

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        // Exactly one creator card of this account may remain, and it must carry 2222; if the old
        // 1111 card were still there, the list would hold two masks.
        assertEquals(listOf("2222"), cards.filter { it.accountId == account.id && !it.forExecutor }.map { it.mask })
    }
}
