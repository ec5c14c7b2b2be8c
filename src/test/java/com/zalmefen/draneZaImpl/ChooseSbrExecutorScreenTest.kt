/*
 * Launches ChooseSbrExecutorActivity from a ChooseSbrExecutorRequest resolved by
 * rootIntentFactory, with ServerStandIn holding the data. The first test seeds a task, an offer by
 * the executor and a card for the signed-in customer in the PaymentsEndpoints state. It waits for
 * the card's masked number, clicks the bottom panel and expects RegisterDealWalletOneActivity to
 * be started. The second test sends ids the store is expected not to hold, checks the toolbar
 * title and the ChooseSbrExecutorFragment right after setup, then polls for an error dialog.
 * Helpers poll the looper, find clickable views, collect dialog fragments and gather TextView
 * texts.
 */
package com.zalmefen.draneZaImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorActivity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneActivity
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
 * The safe-deal executor choice (ChooseSbrExecutorRequest, through the draneZa resolver the
 * navigation installer registers): the screen opens with its title and page and loads the offer with
 * the creator's card (from the escrow side, https); its button goes on to the deal's registration. A task
 * the stand-in does not know gives the error, and the screen stays open.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseSbrExecutorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var screen: ActivityController<ChooseSbrExecutorActivity>? = null

    @After
    fun closeScreen() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        // Runs up to 1200 rounds of 50 ms looper time plus a 50 ms sleep, about a minute of real
        // time at most, before the final check.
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
     * Collects the text of every TextView in the subtree, depth-first in child order; views that
     * are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theScreenShowsTheCreatorsCardAndGoesOnToTheDealsRegistration() {
        val server = ServerStandIn.shared().apply { pointAppAt(application) }
        val customer = server.store.addAccount("sbr.olga@example.org", "secret", "Olga").also { server.store.signIn(it) }
        val executor = server.store.addAccount("sbr.petr@example.org", "secret", "Petr")
        val task = server.store.addTask(customer.id, "Lay the tiles")
        val offer = TaskEndpoints.Offer(server.store.nextId(), task.id, executor.id, "Tomorrow", 1500, true)
        server.store.taskExtras.offers += offer
        // The card belongs to the customer, with forExecutor false. Its number 5512 is expected to
        // show as its last two digits, 12, after two bullet characters.
        PaymentsEndpoints.state(server.store).cards += PaymentsEndpoints.Card(server.store.nextId(), customer.id, "5512", 1, forExecutor = false)
        val request = ChooseSbrExecutorRequest(
            launchSource = SourceStart.TASK_CARD, userId = executor.id, taskId = task.id, offerId = offer.id,
            categoryName = "Repairs", isOpenedFromRecommendations = false, offerCost = 1500
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val activity = Robolectric.buildActivity(ChooseSbrExecutorActivity::class.java, intent).also { screen = it }.setup().get()

        // The safe calls keep the polling going while the card's view is not yet in the layout.
        assertTrue(waitFor { activity.findViewById<TextView>(com.zalmefen.R.id.payments_sbr_card_number)?.text?.toString() == "\u2022\u202212" })
        clickable(activity.findViewById(com.zalmefen.R.id.payments_sbr_bottom_panel))!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(RegisterDealWalletOneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theRequestOpensTheScreenWhichReportsAnOfferItCannotLoad() {
        // This test seeds nothing; taskId 987_654 is expected to be unknown to the store.
        ServerStandIn.shared().pointAppAt(application)
        val request = ChooseSbrExecutorRequest(
            launchSource = SourceStart.TASK_CARD, userId = 3, taskId = 987_654, offerId = 5,
            categoryName = "Repairs", isOpenedFromRecommendations = false, offerCost = 1500
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(ChooseSbrExecutorActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ChooseSbrExecutorActivity::class.java, intent).also { screen = it }.setup().get()
        // The title is searched among all the text views in the toolbar, since it can sit in any
        // child.
        assertTrue("Safe deal" in texts(activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar)))
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChooseSbrExecutorFragment })

        // Uses the same polling as waitFor but with 200 rounds, about ten seconds, and stops at
        // the first dialog fragment found.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (dialogs(activity.supportFragmentManager).isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(dialogs(activity.supportFragmentManager).isNotEmpty())
        // The error leaves the activity running rather than finishing it.
        assertFalse(activity.isFinishing)
    }
}
