package com.zalmefen.cardpaymentImpl

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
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
 * card page.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<CardPaymentActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(name: String) = server.store.addAccount("$name@example.org", "secret", name).also { me ->
        server.store.signIn(me)
        AppComponent.get().settingsStore.duration = me.id
    }

    private fun open(): CardPaymentActivity {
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
        val host = activity.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().single()
        val page = { host.childFragmentManager.fragments.lastOrNull() }
        waitUntil(retry) { page().let { it is T && it.view != null } }
        return page() as T
    }

    @Test
    fun withNoSavedCardTheRequestOpensTheNewCardPage() {
        signIn("card.new")
        waitForPage<RaltaNoFragment>(open())
    }
}
