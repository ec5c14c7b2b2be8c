package com.zalmefen.rechargeImpl

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.designSystem.view.NumberTextFieldView
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.android.RechargeActivity
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.PaymentsEndpoints
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The recharge (RechargeAccountRequest, through the navigator the navigation installer registers):
 * the methods page lists the ways to pay the server offers, with the amount raised to the minimum;
 * a way paid through the web creates the order and opens the web payment page, the order unpaid.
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
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theMethodsPageListsTheServersWaysAndAWebWayOpensTheWebPaymentWithTheOrderUnpaid() {
        val me = server.store.addAccount("recharge@example.org", "secret", "recharge").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        PaymentsEndpoints.state(server.store).paymentGroups.add(0, PaymentsEndpoints.PaymentGroup(-1, "Recharge web way", "By the bank's page", 7, "web", 3))

        val request = RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BALANCE, initialAmount = 50)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(RechargeActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup()
        val host = controller!!.get().supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single()
        val page = { host.childFragmentManager.findFragmentById(R.id.fragment_container) }
        waitUntil { (page() as? PaymentMethodsFragment)?.view?.findViewById<LinearLayout>(R.id.c)?.childCount ?: 0 > 0 }

        val methodsView = page()!!.requireView()
        // The stand-in's minimal recharge is 100: the 50 asked for is raised to it.
        assertEquals(100, methodsView.findViewById<NumberTextFieldView>(R.id.l).number)
        val way = (0 until methodsView.findViewById<LinearLayout>(R.id.c).childCount)
            .map { methodsView.findViewById<LinearLayout>(R.id.c).getChildAt(it) as CellCommentView }
            .single { it.text.toString() == "Recharge web way" }
        way.performClick()

        waitUntil { page() is WebPaymentFragment }
        val order = ProfileEndpoints.state(server.store).orders.single { it.ownerId == me.id }
        assertEquals(100, order.amount)
        assertEquals(1, order.status)
    }
}
