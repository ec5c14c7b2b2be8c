package com.zalmefen.rechargeImpl

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.designSystem.view.NumberTextFieldView
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.android.RechargeActivity
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragment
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
import stubs.server.PaymentsEndpoints
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import java.time.Duration

/**
 * The recharge (RechargeAccountRequest, through the navigator the navigation installer registers):
 * the methods page shows the ways to pay the server offers, with the amount raised to the minimum;
 * a way chosen under the minimum shows the amount error and creates no order; a way paid through the web
 * creates the order and opens the web payment page, the order unpaid; a package's price is kept as it
 * is and locked, and a way with the unset codes goes to the card payment.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<RechargeActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [done] holds, for up to 60 s. */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 1..600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /** Opens [request] as the program does and waits for the methods page to list the way named [way]. */
    private fun openAt(request: RechargeAccountRequest, way: String): Pair<() -> Fragment?, CellCommentView> {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(RechargeActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup()
        val host = controller!!.get().supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single()
        val page = { host.childFragmentManager.findFragmentById(R.id.fragment_container) }
        val ways = { (page() as? PaymentMethodsFragment)?.view?.findViewById<LinearLayout>(R.id.c) }
        waitUntil { ways()?.children?.any { (it as CellCommentView).text.toString() == way } == true }
        return page to ways()!!.children.map { it as CellCommentView }.single { it.text.toString() == way }
    }

    private fun signIn(name: String) = server.store.addAccount("$name@example.org", "secret", name).also {
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
    }

    @Test
    fun theMethodsPageShowsTheServersWaysErrsUnderTheMinimumAndAWebWayOpensTheWebPaymentWithTheOrderUnpaid() {
        val me = signIn("recharge")
        PaymentsEndpoints.state(server.store).paymentGroups.add(0, PaymentsEndpoints.PaymentGroup(-1, "Recharge web way", "By the bank's page", 7, "web", 3))
        val (page, way) = openAt(RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BALANCE, initialAmount = 50), "Recharge web way")
        // The way is on the screen, laid out by the window.
        assertTrue(way.getGlobalVisibleRect(Rect()))
        // The stand-in's minimal recharge is 100: the 50 asked for is raised to it.
        val amount = page()!!.requireView().findViewById<NumberTextFieldView>(R.id.l)!!
        assertEquals(100, amount.number)
        // 50 typed: a way shows the amount error (the minimum's hint turned off) and creates no order.
        amount.number = 50
        // The field hands the number on after its 10 ms debounce; the controller takes tasks in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        way.performClick()
        waitUntil { amount.hasError }
        assertFalse(page()!!.requireView().findViewById<TextView>(R.id.i).isEnabled)
        assertTrue(ProfileEndpoints.state(server.store).orders.none { it.ownerId == me.id })
        amount.number = 100
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        way.performClick()

        waitUntil { page() is WebPaymentFragment }
        val order = ProfileEndpoints.state(server.store).orders.single { it.ownerId == me.id }
        assertEquals(100, order.amount)
        assertEquals(1, order.status)
    }

    @Test
    fun theWebPaymentPageIsStillShownAfterTheScreenIsRecreated() {
        signIn("recharge.recreated")
        PaymentsEndpoints.state(server.store).paymentGroups.add(0, PaymentsEndpoints.PaymentGroup(-3, "Recharge web way again", "By the bank's page", 7, "web", 3))
        val (page, way) = openAt(RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BALANCE, initialAmount = 100), "Recharge web way again")
        way.performClick()
        waitUntil { page() is WebPaymentFragment }

        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val host = controller!!.get().supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single()
        val shown = host.childFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$shown", shown is WebPaymentFragment)
    }

    @Test
    fun aPackagesPriceStaysBelowTheMinimumLockedAndTheCardWayOpensTheCardPayment() {
        signIn("recharge.pack")
        PaymentsEndpoints.state(server.store).paymentGroups.add(0, PaymentsEndpoints.PaymentGroup(-2, "Recharge card way", "By card", 12, "", 0))
        val pack = RechargeAccountRequest.ForPackage(
            RechargeAccountRequest.ActionOrigin.TARIFFS, amount = 60, objectId = 5, objectType = 1, packageCost = 60, daysCount = 7,
            packType = PackType.LIMIT_PACK, packDuration = PackDuration(PackType.LIMIT_PACK, 7), isRecurrentPayment = false,
            tariffsOrigin = null, solutionUuid = null, taskId = null
        )
        val (page, way) = openAt(pack, "Recharge card way")
        val amount = page()!!.requireView().findViewById<NumberTextFieldView>(R.id.l)!!
        assertEquals(60, amount.number)
        assertFalse(amount.isEnabled)
        way.performClick()

        waitUntil { shadowOf(controller!!.get()).peekNextStartedActivity() != null }
        assertEquals(CardPaymentActivity::class.java.name, shadowOf(controller!!.get()).nextStartedActivity.component?.className)
    }
}
