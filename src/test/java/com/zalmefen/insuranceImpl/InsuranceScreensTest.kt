package com.zalmefen.insuranceImpl

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.insurance.InsuranceConnectionRequest
import com.zalmefen.insurance.InsurancePoliciesRequest
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionActivity
import com.zalmefen.insuranceImpl.policies.android.PoliciesActivity
import com.zalmefen.insuranceImpl.purchase.android.SuccessfullyInsuredDialog
import com.zalmefen.navigation.requests.NavigationRequest
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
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
 * The insurance screens as the program opens them, from the intents the root intent factory
 * builds for their requests: the connection page asks for the purchase, the policies list shows the
 * signed-in user's policies from the server stand-in and stops an unverified buyer with its dialog,
 * and the purchase page opens the category's buy page and ends on the payment's success page.
 */
@RunWith(RobolectricTestRunner::class)
class InsuranceScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    private fun signIn(email: String) = server.store.addAccount(email, "secret", "Vera").also {
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
    }

    /** Opens the activity of the intent that the root intent factory builds for [request]. */
    @Suppress("UNCHECKED_CAST")
    private fun open(request: NavigationRequest, activityName: String): Activity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(activityName, intent.component?.className)
        return Robolectric.buildActivity(Class.forName(activityName) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun theConnectionPageAsksForThePurchase() {
        val activity = open(InsuranceConnectionRequest, InsuranceConnectionActivity::class.java.name)

        activity.findViewById<View>(R.id.nextButton).performClick()
        waitFor("the purchase") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(
            PURCHASE_ACTIVITY,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun thePoliciesListShowsTheUsersPoliciesAndStopsAnUnverifiedBuyer() {
        val me = signIn("insurance.policies@example.org")
        val today = LocalDate.now(ZoneOffset.UTC)
        ProfileEndpoints.state(server.store).policies +=
            ProfileEndpoints.Policy(me.id, 12, "Repairs", today.minusDays(3), today.plusDays(5))
        val activity = open(InsurancePoliciesRequest(), PoliciesActivity::class.java.name) as AppCompatActivity

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the policies") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Repairs", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("5 days left", row.findViewById<TextView>(R.id.duration).text.toString())

        // Buying asks the server for the profile first: this user is not verified.
        activity.findViewById<View>(R.id.retryButton).performClick()
        val fragment = activity.supportFragmentManager.fragments.single()
        waitFor("the dialog") { fragment.childFragmentManager.fragments.any { it.javaClass.simpleName == "MustBeVerifiedDialog" } }
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun thePurchaseOpensTheCategorysBuyPageAndEndsOnThePaymentsSuccess() {
        val me = signIn("insurance.purchase@example.org")
        val activity = open(InsurancePurchaseRequest(7, null), PURCHASE_ACTIVITY) as AppCompatActivity

        val webView = activity.findViewById<WebView>(R.id.webView)
        waitFor("the buy page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("${server.baseUrl}insurance/buy?user=${me.id}&category=7", shadowOf(webView).lastLoadedUrl)

        // The payment's success page is not loaded: the screen shows its dialog instead.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, pageRequest("${server.baseUrl}insurance/pay/success")))
        val fragment = activity.supportFragmentManager.fragments.single()
        waitFor("the dialog") { fragment.childFragmentManager.fragments.any { it is SuccessfullyInsuredDialog } }
        assertFalse(activity.isFinishing)
    }

    private fun pageRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private companion object {
        const val PURCHASE_ACTIVITY = "com.zalmefen.insuranceImpl.purchase.android.PurchaseActivity"
    }
}
