package com.zalmefen.cardpaymentImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.ui.binding4.IconItemBinding
import com.zalmefen.R
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragment
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.recharge.RechargeAccountRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The card payment (CardPaymentRequest, through the intent factory the navigation installer
 * registers): the screen loads the saved cards from the server and, with none, opens on the new
 * card page, whose payment goes on to 3-D Secure; with a saved card, on the card list, whose card row
 * opens the bound card page (its security code, then the payment through 3-D Secure).
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<CardPaymentActivity>? = null

    @After
    fun close() {
        // The controller is null when a test fails before open(), so the teardown does nothing
        // then; the idle runs work posted by destroy.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(name: String) = server.store.addAccount("$name@example.org", "secret", name).also { me ->
        server.store.signIn(me)
        // The account id is written to settingsStore.duration as it stands.
        AppComponent.get().settingsStore.duration = me.id
    }

    private fun open(): CardPaymentActivity {
        // The amount of 500 reappears on the pay buttons ("Pay 500") and in the order the server
        // records.
        val request = CardPaymentRequest.Default(500, RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BALANCE))
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(CardPaymentActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(CardPaymentActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** Idles the main looper until [done] holds, for up to 60 s; [retry] runs every 5 s meanwhile. */
    private fun waitUntil(retry: () -> Unit = {}, done: () -> Boolean) {
        for (i in 1..600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (i % 50 == 0) retry()
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /** The page the payment shows, once it is one of [T]. */
    private inline fun <reified T : Fragment> waitForPage(activity: CardPaymentActivity, noinline retry: () -> Unit = {}): T {
        // single() throws unless exactly one CardPaymentFragment is attached, which setup() has
        // done by the time this runs.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().single()
        val page = { host.childFragmentManager.fragments.lastOrNull() }
        // The page must both have type T and have a view, so requireView() on the returned page
        // cannot throw.
        waitUntil(retry) { page().let { it is T && it.view != null } }
        return page() as T
    }

    @Test
    fun withNoSavedCardTheNewCardPagePaysThroughThreeDsAndTheOrderStaysUnpaid() {
        val me = signIn("card.new")
        val page = waitForPage<RaltaNoFragment>(open())
        val pay = page.requireView().findViewById<Button>(R.id.payments_new_card_pay)
        // The button text is filled in asynchronously, so the test waits until the amount shows on
        // it.
        waitUntil { pay.text == "Pay 500" }

        page.requireView().findViewById<EditText>(R.id.payments_new_card_number).setText("4111 1111 1111 1111")
        page.requireView().findViewById<EditText>(R.id.payments_new_card_expiration).setText("12/30")
        page.requireView().findViewById<EditText>(R.id.payments_new_card_cvv).setText("123")
        // The fields' text changes are handled on the main looper before the click.
        shadowOf(Looper.getMainLooper()).idle()
        pay.performClick()

        waitForPage<ThreeDsFragment>(controller!!.get())
        val order = ProfileEndpoints.state(server.store).orders.single { it.ownerId == me.id }
        assertEquals(500, order.amount)
        assertEquals(1, order.status)
    }

    @Test
    fun withASavedCardTheRequestListsItAndTheNewCardRow() {
        val me = signIn("card.saved")
        // The card is added before open(), so the screen's first card load finds it and opens on
        // the card list.
        ProfileEndpoints.state(server.store).profile(me.id).cards += ProfileEndpoints.Card("card-1", "Visa", "4242")
        val page = waitForPage<CardListFragment>(open())
        val list = page.requireView().findViewById<RecyclerView>(R.id.payments_card_list_recycler)
        // Two rows are expected, the saved card and the new card row. childCount also requires
        // both rows to be laid out before one is read.
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // Row 0 is the saved card, shown as the four characters of its number stored on the
        // server, with a mask in front.
        assertEquals("•••• 4242", IconItemBinding.bind(list.getChildAt(0)).titleText.text.toString())
    }

    @Test
    fun aSavedCardsRowOpensTheBoundCardPageWhichPaysThroughThreeDs() {
        val me = signIn("card.bound")
        ProfileEndpoints.state(server.store).profile(me.id).cards += ProfileEndpoints.Card("card-2", "Visa", "4343")
        val list = waitForPage<CardListFragment>(open()).requireView().findViewById<RecyclerView>(R.id.payments_card_list_recycler)
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // Clicking row 0, the saved card, opens the bound card page.
        list.getChildAt(0).performClick()

        val page = waitForPage<BoundCardPaymentFragment>(controller!!.get())
        assertEquals("Pay 500", page.requireView().findViewById<Button>(R.id.payments_bound_card_pay).text.toString())
        page.requireView().findViewById<EditText>(R.id.payments_bound_card_cvv).setText("123")
        page.requireView().findViewById<Button>(R.id.payments_bound_card_pay).performClick()

        waitForPage<ThreeDsFragment>(controller!!.get())
        // The order is picked by both owner and amount, so only the payment made here is checked.
        assertEquals(1, ProfileEndpoints.state(server.store).orders.single { it.ownerId == me.id && it.amount == 500 }.status)
    }
}
