/*
 * Seeds ServerStandIn's store with a customer, an executor, a task and a 1500 offer, and signs the
 * customer in. It then resolves a ChooseCashExecutorRequest through rootIntentFactory and launches
 * the resulting activity under Robolectric. Helpers poll the main looper until a condition holds,
 * find the first view with a click listener, and gather dialog fragments through nested fragment
 * managers. The first test reads the price and presses the main button; the second marks the offer
 * deleted before launch and expects a dialog. Each test records its controller so closeScreen can
 * tear the activity down.
 */
package com.zalmefen.draneZaImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorActivity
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
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints
import stubs.server.taskExtras

/**
 * The cash executor choice (ChooseCashExecutorRequest, through the draneZa resolver the navigation
 * installer registers): the page shows the offer's price from the stand-in, and its button makes
 * the offer's author the task's executor; an offer the task no longer has is reported.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCashExecutorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This runs each time a test instance is constructed, so the application points at the server
     * before any screen opens.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<ChooseCashExecutorActivity>? = null

    @After
    fun closeScreen() {
        // Destroys the activity only if it is still alive, then idles the main looper so that work
        // posted by the teardown finishes before the next test.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(request: ChooseCashExecutorRequest): ChooseCashExecutorActivity {
        // The !! fails the test if the resolver gives no intent for the request; the next line
        // checks that the intent targets ChooseCashExecutorActivity.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(ChooseCashExecutorActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChooseCashExecutorActivity::class.java, intent).also { screen = it }.setup().get()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        // Runs up to 200 rounds, about ten seconds. Each round advances the main looper by 50 ms
        // and, while the condition is false, sleeps 50 ms of real time so background work such as
        // server calls can progress. The check after the loop gives the final answer.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /**
     * Searches depth-first: it returns the view itself when it has click listeners, otherwise the
     * first clickable descendant in child order, or null if there is none.
     */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun offer(customerMail: String, executorMail: String): Pair<TaskEndpoints.Offer, ChooseCashExecutorRequest> {
        val customer = server.store.addAccount(customerMail, "secret", "Olga")
        val executor = server.store.addAccount(executorMail, "secret", "Petr")
        val task = server.store.addTask(customer.id, "Paint the fence")
        val offer = TaskEndpoints.Offer(server.store.nextId(), task.id, executor.id, "Tomorrow", 1500, false)
        server.store.taskExtras.offers += offer
        server.store.signIn(customer)
        // The request's price of 1500 and its userId match the seeded offer, and offerVersion is
        // 1.
        return offer to ChooseCashExecutorRequest(
            launchSource = SourceStart.TASK_CARD, offerId = offer.id, price = 1500, dateActual = null,
            offerVersion = 1, userId = executor.id, taskId = task.id
        )
    }

    @Test
    fun theRequestOpensThePriceAndItsButtonChoosesTheExecutor() {
        val (offer, request) = offer("cash.olga@example.org", "cash.petr@example.org")
        val activity = open(request)

        val price = activity.findViewById<TextView>(R.id.payments_cash_price)
        assertTrue(waitFor { price.text.isNotEmpty() })
        // Keeping only the digits makes the check ignore any grouping or currency sign shown
        // around 1500.
        assertEquals("1500", price.text.filter(Char::isDigit).toString())

        // The id may name a container, so the first clickable view inside it gets the click; !!
        // fails the test if no view there has a listener.
        clickable(activity.findViewById(R.id.payments_cash_main_button))!!.performClick()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The executor is read back from the server's store, so the button's action has to reach
        // the server for this to pass.
        assertEquals(offer.userId, server.store.tasks.first { it.id == request.taskId }.executorId)
    }

    @Test
    fun anOfferTheTaskNoLongerHasIsReportedAndTheScreenStays() {
        val (offer, request) = offer("cash.vera@example.org", "cash.ivan@example.org")
        // The flag is set on the same Offer object already added to the store's offers, before the
        // screen opens.
        offer.deleted = true
        val activity = open(request)

        assertTrue(waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() })
        assertFalse(activity.isFinishing)
    }
}
