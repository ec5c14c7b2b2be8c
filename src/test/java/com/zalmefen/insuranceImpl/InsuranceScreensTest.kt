package com.zalmefen.insuranceImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.insurance.InsuranceConnectionRequest
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionActivity
import com.zalmefen.insuranceImpl.policies.android.PoliciesActivity
import com.zalmefen.insuranceImpl.purchase.android.SuccessfullyInsuredDialog
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The insurance screens as the program opens them, from the intents the root intent factory
 * builds for their requests: the connection page asks for the purchase, the policies list (from my
 * profile's row) shows the signed-in user's policies from the server stand-in, keeps them through a
 * refresh that fails, stops an unverified
 * buyer with its dialog and asks a verified one's purchase, and the purchase page shows the
 * category's buy page and ends on the payment's success page.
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

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens += it }.get()

    /** Opens the activity of the intent that the root intent factory builds for [request]. */
    private fun open(request: NavigationRequest, activityName: String): Activity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(activityName, intent.component?.className)
        return start(intent)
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

    /**
     * From my profile's "My policies" row: the list shows the user's policy; buying stops the
     * unverified user with the dialog, and once verified the policy's row asks for its category's purchase.
     */
    @Test
    fun myProfilesPoliciesRowListsThePoliciesAndBuyingNeedsAVerifiedUser() {
        val me = signIn("insurance.policies@example.org")
        val today = LocalDate.now(ZoneOffset.UTC)
        ProfileEndpoints.state(server.store).policies +=
            ProfileEndpoints.Policy(me.id, 12, "Repairs", today.minusDays(3), today.plusDays(5))
        val menu = start(NavigationMenuActivity.createIntent(application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile)))
        waitFor("my profile") { menu.findViewById<View>(R.id.textViewU)?.isShown == true }
        menu.findViewById<View>(R.id.textViewU).performClick()
        waitFor("the policies screen") { shadowOf(menu).peekNextStartedActivity() != null }
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(PoliciesActivity::class.java.name, intent.component?.className)
        val activity = start(intent) as AppCompatActivity

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the policies") { list.adapter?.itemCount == 1 && list.childCount == 1 && list.getChildAt(0).isShown }
        val row = list.getChildAt(0)
        assertEquals("Repairs", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("5 days left", row.findViewById<TextView>(R.id.duration).text.toString())
        assertEquals("Buy another policy", activity.findViewById<TextView>(R.id.retryButton).text.toString())

        // A pull to refresh that fails (the server answers 500) keeps the policies and the refresh.
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        server.route("GET", "insurance/policies") { ServerStandIn.Answer.status(500) }
        try {
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitFor("the refresh") { !swipe.isRefreshing }
        } finally {
            ProfileEndpoints.install(server)
        }
        assertTrue(swipe.isEnabled)
        assertTrue(activity.findViewById<View>(R.id.retryButton).isShown)

        // Buying asks the server for the profile first: this user is not verified.
        activity.findViewById<View>(R.id.retryButton).performClick()
        val fragment = activity.supportFragmentManager.fragments.single()
        waitFor("the dialog") { fragment.childFragmentManager.fragments.any { it.javaClass.simpleName == "MustBeVerifiedDialog" } }
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        me.verifiedPhone = "+79001112255"
        row.performClick()
        waitFor("the purchase") { shadowOf(activity).peekNextStartedActivity() != null }
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(PURCHASE_ACTIVITY, purchase.component?.className)
        assertEquals(12, purchase.lazyIntentRequest<InsurancePurchaseRequest>().value.categoryId)
    }

    @Test
    fun thePurchaseOpensTheCategorysBuyPageAndEndsOnThePaymentsSuccess() {
        val me = signIn("insurance.purchase@example.org")
        val activity = open(InsurancePurchaseRequest(7, null), PURCHASE_ACTIVITY) as AppCompatActivity

        val webView = activity.findViewById<WebView>(R.id.webView)
        waitFor("the buy page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("${server.baseUrl}insurance/buy?user=${me.id}&category=7", shadowOf(webView).lastLoadedUrl)
        // Once the page has loaded, it shows in place of the progress.
        webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        waitFor("the page shown") { webView.isShown }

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
