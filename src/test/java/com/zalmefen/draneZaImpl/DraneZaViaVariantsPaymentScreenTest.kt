/*
 * Opens DraneZaViaVariantsPaymentActivity from a request built by request(). That helper seeds a
 * task with one 1500 offer, optionally keeps the offer in the task, and signs the customer in. The
 * first test checks for two tabs with the pager on page 0, switches to tab 1, and expects its main
 * button to finish the screen with RESULT_OK and a DirectlyScreenClose result. The second adds a
 * card for the signed-in customer and follows the first page through its card, its loading state
 * and its button label to the start of RegisterDealWalletOneActivity. The third leaves the offer
 * out of the task and expects the unavailable message in an alert.
 */
package com.zalmefen.draneZaImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.di2.AppComponent
import com.google.android.material.tabs.TabLayout
import com.zalmefen.R
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneActivity
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentActivity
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
import stubs.server.PaymentsEndpoints
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints
import stubs.server.taskExtras

/**
 * The payment variants (DraneZaViaVariantsPaymentRequest, through the draneZa resolver the navigation
 * installer registers): two tabs, with protection first; the directly page's button closes the screen
 * with the offer for the cash choice; the with-protection page shows the creator's card (from the escrow
 * side, https) and its button, with its word, goes on to the deal's registration; it reports an offer the task no longer has.
 */
@RunWith(RobolectricTestRunner::class)
class DraneZaViaVariantsPaymentScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is built once per test instance, so each test points the application at the shared
     * server before it opens a screen.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<DraneZaViaVariantsPaymentActivity>? = null

    @After
    fun closeScreen() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(request: DraneZaViaVariantsPaymentRequest): DraneZaViaVariantsPaymentActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(DraneZaViaVariantsPaymentActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DraneZaViaVariantsPaymentActivity::class.java, intent).also { screen = it }.setup().get()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    /**
     * With offerInTask false, the offer gets an id but never enters the store's offers, so the
     * server knows the task but not the offer.
     */
    private fun request(customerMail: String, executorMail: String, offerInTask: Boolean): DraneZaViaVariantsPaymentRequest {
        val customer = server.store.addAccount(customerMail, "secret", "Olga")
        val executor = server.store.addAccount(executorMail, "secret", "Petr")
        val task = server.store.addTask(customer.id, "Paint the fence")
        val offer = TaskEndpoints.Offer(server.store.nextId(), task.id, executor.id, "Tomorrow", 1500, false)
        if (offerInTask) server.store.taskExtras.offers += offer
        server.store.signIn(customer)
        // offerId, userId and offerCost come from the seeded offer, and the recommendation fields
        // are null.
        return DraneZaViaVariantsPaymentRequest(
            launchSource = SourceStart.TASK_CARD, userId = executor.id, taskId = task.id, offerId = offer.id,
            categoryName = "Repairs", isOpenedFromRecommendations = false, recommendationType = null,
            previousTaskId = null, offerCost = 1500
        )
    }

    @Test
    fun theRequestOpensBothTabsAndTheDirectlyPageReturnsTheOffer() {
        val request = request("variants.olga@example.org", "variants.petr@example.org", offerInTask = true)
        val activity = open(request)

        val tabs = activity.findViewById<TabLayout>(R.id.payments_variants_tabs)
        assertEquals(2, tabs.tabCount)
        val pager = activity.findViewById<ViewPager>(R.id.payments_variants_pager)
        // The screen starts on page 0, the first tab.
        assertEquals(0, pager.currentItem)

        tabs.getTabAt(1)!!.select()
        // isShown is true only when the button and all its ancestors are visible and attached, so
        // this waits until the pager actually shows the second page.
        assertTrue(waitFor { activity.findViewById<View>(R.id.payments_directly_main_button)?.isShown == true })
        clickable(activity.findViewById(R.id.payments_directly_main_button))!!.performClick()

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result travels as a Serializable extra under EXTRA_RESULT and is compared by equals
        // with a DirectlyScreenClose built from the request's offerId.
        assertEquals(
            DraneZaViaVariantsPaymentResult.DirectlyScreenClose(request.offerId),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun theWithProtectionPageShowsTheCreatorsCardAndGoesOnToTheDealsRegistration() {
        val request = request("variants.anna@example.org", "variants.oleg@example.org", offerInTask = true)
        // currentAccount is the customer that request() signed in; !! fails the test if nobody is
        // signed in.
        val customer = server.store.currentAccount()!!
        // Card number 4276 is expected to show as its last two digits, 76, after two bullet
        // characters.
        PaymentsEndpoints.state(server.store).cards += PaymentsEndpoints.Card(server.store.nextId(), customer.id, "4276", 2, forExecutor = false)
        val activity = open(request)

        assertTrue(waitFor { activity.findViewById<TextView>(R.id.payments_calde_vo_card_number)?.text?.toString() == "\u2022\u202276" })
        // Loaded, the card's row shows and the progress is gone.
        assertTrue(waitFor { activity.findViewById<View>(R.id.payments_calde_vo_card).isShown })
        assertFalse(activity.findViewById<View>(R.id.payments_calde_vo_loading).isShown)
        // The word stands on the button that goes on.
        val label = activity.findViewById<View>(R.id.payments_calde_vo_main_button).findViewById<TextView>(R.id.mainButtonLabel)
        // The prefix check accepts any formatting of the amount after its first digit, the 1 of
        // 1500.
        assertTrue(waitFor { label.text.startsWith("Pay 1") })
        (label.parent as View).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(RegisterDealWalletOneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theWithProtectionPageReportsAnOfferTheTaskNoLongerHas() {
        val activity = open(request("variants.vera@example.org", "variants.ivan@example.org", offerInTask = false))

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        // requireDialog throws if the fragment has no dialog, and the cast fails the test unless
        // the dialog is an AppCompat AlertDialog.
        val alert = dialogs(activity.supportFragmentManager).first().requireDialog() as AlertDialog
        assertEquals(
            activity.getString(R.string.payments_sbr_unavailable),
            alert.findViewById<TextView>(R.id.message_view)!!.text.toString()
        )
        assertFalse(activity.isFinishing)
    }
}
