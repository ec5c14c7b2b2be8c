/*
 * Opens the customer's finishing screen in Robolectric against the shared ServerStandIn and checks
 * its first two pages: the status page with the bottom button hidden, then, after answering done,
 * the scores page whose button turns on once all three scores are given. The setup seeds a
 * customer, an executor, a task in progress and an offer, loads the session, and builds the
 * activity from the root intent factory's intent. Built controllers are kept so closeScreens can
 * destroy them.
 */
package com.zalmefen.finishTaskImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.ReviewScoreView
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android.ChangeStatusFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The customer's finishing screen, opened from the intent that the root intent factory builds for
 * its request: the task in progress loaded from the server asks first whether it was done; "done"
 * opens the scores page, whose three scores turn on Next.
 */
@RunWith(RobolectricTestRunner::class)
class FinishingByCreatorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Tries up to 3000 rounds; each first moves the main looper's clock on 20 ms, then checks,
     * then sleeps 20 ms so background threads progress, about 60 seconds in all; on timeout error
     * throws an IllegalStateException naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /**
     * The page is the child in fragmentContainer of the fragment tagged "TAG_CONTENT"; null while
     * either is missing.
     */
    private fun FinishingByCreatorActivity.page(): Fragment? =
        supportFragmentManager.findFragmentByTag("TAG_CONTENT")?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)

    @After
    fun closeScreens() {
        controllers.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDoneTaskGoesOnToTheScores() {
        val store = server.store
        // The "shelf" logins keep these accounts apart from other tests using the shared store.
        val me = store.addAccount("shelf.customer@example.org", "secret81", "Anna").also { store.signIn(it) }
        val executor = store.addAccount("shelf.executor@example.org", "secret82", "Petr")
        val task = store.addTask(me.id, "Hang a shelf").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I will hang it", 1500, false)
        StartSession.load(me.id, "msid-${me.id}")

        // The request carries only the task id; the !! fails the test if the factory builds no
        // intent.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TaskFinishingForCreatorRequest(task.id))!!
        assertEquals(FinishingByCreatorActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FinishingByCreatorActivity::class.java, intent).also { controllers += it }.setup().get()
        val button = activity.findViewById<TextView>(R.id.label)

        // The customer may still change the task's state: done or not done.
        waitFor("the status page") { activity.page() is ChangeStatusFragment && activity.page()!!.view != null }
        // On the status page the bottom button is hidden.
        assertFalse(button.visibility == View.VISIBLE)
        // startIcon is the "done" answer, which leads on to the scores page.
        activity.page()!!.requireView().findViewById<View>(R.id.startIcon).performClick()

        waitFor("the scores page") { activity.page() is DalteLioFragment && activity.page()!!.view != null }
        val scores = activity.page()!!.requireView()
        // Next stays off until every score is given; 4, 5 and 3 are then set through the listeners
        // directly.
        assertFalse(button.isEnabled)
        scores.findViewById<ReviewScoreView>(R.id.scoreFirst).onRatingChangeListener(4)
        scores.findViewById<ReviewScoreView>(R.id.scoreSecond).onRatingChangeListener(5)
        scores.findViewById<ReviewScoreView>(R.id.scoreThird).onRatingChangeListener(3)
        waitFor("the next button") { button.isEnabled && button.visibility == View.VISIBLE }
    }
}
