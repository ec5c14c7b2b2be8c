/*
 * Runs the EvlaVia flow end to end under Robolectric. The test seeds ServerStandIn's store with a
 * signed-in customer, an executor, an in-progress task and the executor's offer, loads the session
 * and builds EvlaViaActivity from the root intent factory's intent. It then works each page
 * through its views. Pages sit two fragment managers deep, which page() reaches, and every step
 * goes through waitFor because page changes and server calls complete after the click. The end is
 * checked both on the store (task state, last review) and on the activity started next.
 */
package com.zalmefen.pelvaLioImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaActivity
import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment
import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessActivity
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The customer's flow for a task the executor finished, opened from the intent that the root intent
 * factory builds for its request: the score page asks for a rating before it goes on, the review
 * page sends the approval to the server and leaves for the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class EvlaViaScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Up to 400 rounds, each with 20 ms of looper time and 20 ms of real sleep, about 8 s of
     * sleeping in all. The condition is checked after each idle, and if no round succeeds error()
     * throws an IllegalStateException naming the awaited step.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /**
     * The shown page is the fragment in pages_container inside the child manager of the fragment
     * in fragment_container. The result is null while either level is not attached.
     */
    private fun EvlaViaActivity.page(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.findFragmentById(R.id.pages_container)

    @Test
    fun theCustomerScoresTheExecutorAndApprovesTheTask() {
        val store = server.store
        val me = store.addAccount("nina.done@example.org", "secret54", "Nina").also { store.signIn(it) }
        val executor = store.addAccount("petr.done@example.org", "secret55", "Petr")
        // The task starts InProgress with its executor set; near the end, the test waits for the
        // server to move it to Finished.
        val task = store.addTask(me.id, "Fix a tap").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        val offer = TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I will fix it", 1500, false)
        // The offer goes into the store's task extras under the same id that the request passes
        // below.
        TaskEndpoints.extrasOf(store).offers += offer
        // StartSession is loaded with the same account id that the store signed in.
        StartSession.load(me.id, "msid-${me.id}")

        val request = EvlaViaRequest(task.id, offer.id, null, false, false, true)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(EvlaViaActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EvlaViaActivity::class.java, intent).setup().get()

        // Four items in the tag adapter show that the score page has loaded.
        waitFor("the score page's tags") {
            (activity.page() as? EvlaViaScoreFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4
        }
        // Next without a rating shows the message on the page as it stands (a click that comes before the page is
        // ready is tried again).
        waitFor("the empty rating message") {
            val page = activity.page()?.view ?: return@waitFor false
            page.findViewById<TextView>(R.id.cloudMessage).visibility == View.VISIBLE ||
                run { page.findViewById<View>(R.id.title).performClick(); false }
        }
        val score = activity.page()!!.requireView()
        assertTrue(activity.page() is EvlaViaScoreFragment)

        val ratingBar = score.findViewById<RatingBar>(R.id.ratingBar)
        // The listener is called directly with fromUser true, the way a touch would report it. The
        // wait then confirms that the rating bar holds 2.
        ratingBar.onRatingBarChangeListener.onRatingChanged(ratingBar, 2f, true)
        waitFor("the rating to be kept") { ratingBar.rating == 2f }
        // title is the control the test clicks to go on; with a rating set, the next page awaited
        // is the review page.
        score.findViewById<View>(R.id.title).performClick()

        waitFor("the review page") { activity.page() is EvlaViaReviewFragment && activity.page()!!.view != null }
        activity.page()!!.requireView().findViewById<View>(R.id.secondaryButton).performClick()

        waitFor("the approval on the server") { task.state == "Finished" }
        // After the 2-star score, the last stored review must be about the executor and not
        // positive.
        assertTrue(store.reviews.last().userId == executor.id && !store.reviews.last().positive)
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity on the
        // following line still returns it.
        waitFor("the screen to close and open the next") { activity.isFinishing && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(FinishTaskFinishWithSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
