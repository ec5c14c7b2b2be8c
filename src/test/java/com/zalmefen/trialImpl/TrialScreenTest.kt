package com.zalmefen.trialImpl

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.start.StartSession
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.android.TrialActivity
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment
import com.zalmefen.trialImpl.pages.failure.TrialFailureFragment
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The trial as the program opens it (TrialRequest through the root intent factory): its details
 * page asks the server to start the trial, and an account with no card is sent to the new card
 * page; the stand-in's bank declines the expired card, so nothing is paid and the trial does not start;
 * a card in date waits at the bank's 3-D Secure page: the bank's fail redirect shows the failure page, and the
 * success redirect, once the test itself marks the order paid, the success page.
 */
@RunWith(RobolectricTestRunner::class)
class TrialScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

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

    /** Opens the trial for an account with no card and sends [expiry]'s card from the new card page it is asked for. */
    private fun sendCard(email: String, expiry: String): TrialActivity {
        val me = server.store.addAccount(email, "secret", "Ira")
        server.store.signIn(me)
        AppComponent.get().settingsStore.duration = me.id
        StartSession.load(me.id, "msid-${me.id}")
        ProfileEndpoints.state(server.store).packPrices[1] = 490

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TrialRequest.WithoutProlongation(taskId = 7))!!
        assertEquals(TrialActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TrialActivity::class.java, intent).setup().get()
        waitFor { page(activity) is CaltaRixFragment }
        assertTrue(page(activity) is CaltaRixFragment)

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
}
