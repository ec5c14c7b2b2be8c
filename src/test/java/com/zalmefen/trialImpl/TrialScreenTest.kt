package com.zalmefen.trialImpl

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.start.StartSession
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.android.TrialActivity
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment
import com.zalmefen.trialImpl.pages.failure.TrialFailureFragment
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragment
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The trial as the program opens it (TrialRequest through the root intent factory): its details
 * page asks the server to start the trial, and an account with no card is sent to the new card
 * page; the stand-in's bank declines the expired card, so nothing is paid and the trial does not start;
 * a card in date waits at the bank's 3-D Secure page: the bank's fail redirect shows the failure page, and the
 * success redirect, once the test itself marks the order paid, the success page. A trial with prolongation shows
 * its chosen tariff; the tariff field opens the trial's tariffs, whose tariff, the account's card being short of
 * money, asks for the card payment screen.
 */
@RunWith(RobolectricTestRunner::class)
class TrialScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<TrialActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(60)
        }
    }

    private fun page(activity: TrialActivity): Fragment? {
        val trial = activity.supportFragmentManager.fragments.filterIsInstance<TrialFragment>().single()
        return trial.childFragmentManager.findFragmentById(R.id.childFragmentContainer)
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun signIn(email: String) = server.store.addAccount(email, "secret", "Ira").also {
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
        StartSession.load(it.id, "msid-${it.id}")
    }

    private fun open(request: TrialRequest): TrialActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TrialActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TrialActivity::class.java, intent).setup()
        val activity = controller!!.get()
        waitFor { page(activity) is CaltaRixFragment }
        assertTrue(page(activity) is CaltaRixFragment)
        return activity
    }

    /** Opens the trial for an account with no card and sends [expiry]'s card from the new card page it is asked for. */
    private fun sendCard(email: String, expiry: String): TrialActivity {
        signIn(email)
        ProfileEndpoints.state(server.store).packPrices[1] = 490
        val activity = open(TrialRequest.WithoutProlongation(taskId = 7))

        // The main button asks the server to start the trial: with no card, it asks for one.
        activity.findViewById<android.view.View>(R.id.labelText)!!.performClick()
        waitFor { page(activity) is BindNewCardFragment }
        assertTrue("${page(activity)} ${dialogs(activity.supportFragmentManager).map { it.arguments }}", page(activity) is BindNewCardFragment)

        activity.findViewById<TextFieldView>(R.id.emailField)!!.textField.setText("4111111111111111")
        activity.findViewById<TextFieldView>(R.id.loginField)!!.textField.setText(expiry)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        activity.findViewById<TextFieldView>(R.id.passwordField)!!.text = "123"
        activity.findViewById<android.view.View>(R.id.hintText)!!.performClick()
        return activity
    }

    @Test
    fun theTrialWithoutACardAsksForOneAndTheDeclinedCardStartsNoTrial() {
        val activity = sendCard("trial.me@example.org", "1220")
        waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() }

        // The bank's refusal of the expired card is shown; the page stays, and the activity is not finished as paid.
        assertTrue("${page(activity)}", dialogs(activity.supportFragmentManager).isNotEmpty())
        assertTrue("${page(activity)}", page(activity) is BindNewCardFragment)
        assertFalse(activity.isFinishing)
    }

    /** Plays the bank: its 3-D Secure page redirects to the stand-in's [path] ("success" or "fail"). */
    private fun bankRedirects(activity: TrialActivity, path: String) {
        val web = page(activity)!!.requireView().findViewById<WebView>(R.id.webView)
        val url = Uri.parse(server.baseUrl + "money/3ds/" + path)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun aCardInDateWaitsAt3DSecureWhoseFailureShowsTheFailurePage() {
        val activity = sendCard("trial.3ds@example.org", "1239")
        waitFor { page(activity) is ThreeDsFragment }

        // The stand-in's bank never confirms: it sends the page to the fail address.
        bankRedirects(activity, "fail")
        waitFor { page(activity) is TrialFailureFragment }
        assertTrue("${page(activity)}", page(activity) is TrialFailureFragment)
    }

    @Test
    fun anOrderThePollFindsPaidShowsTheSuccessPage() {
        val activity = sendCard("trial.paid@example.org", "1239")
        waitFor { page(activity) is ThreeDsFragment }

        // The test's own call marks the held order paid (status 2); the success redirect polls it.
        ProfileEndpoints.state(server.store).orders.last { it.ownerId == server.store.currentAccount()!!.id }.status = 2
        bankRedirects(activity, "success")
        waitFor { page(activity) is TrialSuccessFragment }
        assertTrue("${page(activity)}", page(activity) is TrialSuccessFragment)
    }

    @Test
    fun theTariffFieldOpensTheTariffsWhoseTariffAsksForACardPayment() {
        val me = signIn("trial.tariffs@example.org")
        ProfileEndpoints.state(server.store).profile(me.id).cards += ProfileEndpoints.Card("card-${me.id}", "Visa", "4242")
        ProfileEndpoints.state(server.store).packPrices[41] = 1200
        // The category's name comes from the config, which the app re-reads once its cached copy expires.
        val gardening = Store.Category(server.store.nextId(), "gardening", "Gardening ${me.id}", 500, 3000).also { server.store.categories += it }
        AppComponent.get().settingsStore.position = 0L
        val activity = open(TrialRequest.WithProlongation(taskId = 7, taskCityId = null, categoryCode = gardening.id, tariffs = listOf(
            TrialRequest.WithProlongation.Tariff(id = 1, priceId = 41, offerCount = 5, daysCont = 30, price = 1200, isBestSeller = true),
            TrialRequest.WithProlongation.Tariff(id = 2, priceId = 42, offerCount = 10, daysCont = 30, price = 2000, isBestSeller = false)
        )))
        // The details show the chosen (best-selling) tariff; a tap on its field's text opens the tariffs.
        val field = activity.findViewById<MultilineTextFieldView>(R.id.disclosureField)!!
        waitFor { field.getText()?.toString() == "5 offers for 1200" }
        assertEquals("5 offers for 1200", field.getText()?.toString())
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { field.getTextField().dispatchTouchEvent(MotionEvent.obtain(time, time, it, 1f, 1f, 0)) }
        waitFor { page(activity) is CytaRixFragment }

        // The tariffs page: the category's name over its two tariffs.
        val view = page(activity)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 2 }
        assertEquals(gardening.text, view.findViewById<TextView>(R.id.emptyText).text.toString())
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.itemValue).text == "10 offers for 2000" }

        // A tariff tapped asks the server to start the trial with the details' tariff (price id 41): the card is short
        // of money, so the card payment screen opens for the server's price of that tariff.
        row.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val payment = shadowOf(activity).nextStartedActivity!!
        assertEquals("com.zalmefen.cardpaymentImpl.android.CardPaymentActivity", payment.component?.className)
        assertEquals(1200, (payment.getSerializableExtra("ActivityRequestExtra") as CardPaymentRequest.Trial).paymentAmount)
    }
}
