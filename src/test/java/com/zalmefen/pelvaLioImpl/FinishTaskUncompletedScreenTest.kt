/*
 * Walks the uncompleted flow from the reason list to the decline on the server. The store is
 * seeded with a signed-in customer, an executor, their in-progress task and offer, and two undone
 * reasons. The activity is built from the root intent factory's intent, and each page is driven
 * through its views. page() finds the page two fragment managers deep, and waitFor runs the main
 * looper between checks because page swaps and server calls complete later. The test ends by
 * checking the store (task Undone, last review) and the activity started after the screen
 * finishes.
 */
package com.zalmefen.pelvaLioImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessActivity
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedActivity
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The customer's flow for a task the executor did not finish, opened from the intent that the root
 * intent factory builds for its request: the server's reasons are listed, a chosen reason opens the
 * score page, the score opens the review page, and sending declines the execution on the server
 * and leaves for the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class FinishTaskUncompletedScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Up to 400 rounds of 20 ms looper time plus 20 ms real sleep, about 8 s of sleeping. The
     * condition is checked after each idle, and a timeout throws an IllegalStateException naming
     * the step.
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
     * The page is the fragment in child_container inside the child manager of the fragment in
     * container; null while either level is absent.
     */
    private fun FinishTaskUncompletedActivity.page(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.findFragmentById(R.id.child_container)

    @Test
    fun theCustomerPicksAReasonScoresAndSendsTheDecline() {
        val store = server.store
        val me = store.addAccount("olga.undone@example.org", "secret52", "Olga").also { store.signIn(it) }
        val executor = store.addAccount("ivan.undone@example.org", "secret53", "Ivan")
        // The task starts InProgress with its executor set; the end of the test waits for the
        // server to set it to Undone.
        val task = store.addTask(me.id, "Paint a fence").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        val offer = TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I can paint it", 3000, false)
        TaskEndpoints.extrasOf(store).offers += offer
        // Two reasons give the list two entries. Both the adapter count and the laid-out row count
        // are awaited against that number.
        store.undoneReasons += Store.UndoneReason(store.nextId(), "The executor did not come", 1)
        store.undoneReasons += Store.UndoneReason(store.nextId(), "I changed my plans", 2)
        StartSession.load(me.id, "msid-${me.id}")

        val request = FinishTaskUncompletedRequest(task.id, offer.id, false, false, true, false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(FinishTaskUncompletedActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FinishTaskUncompletedActivity::class.java, intent).setup().get()

        // Waits on the adapter's item count, which can be ready before the rows are laid out; the
        // row wait below covers that gap.
        waitFor("the reasons") { (activity.page()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == store.undoneReasons.size }
        val reasons = activity.page() as PrivoNixFragment
        val next = reasons.requireView().findViewById<View>(R.id.titleView)
        // Next must start disabled while no reason is picked.
        assertFalse(next.isEnabled)
        val list = reasons.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the reason rows") { list.childCount == 2 }
        // The second row is picked, then the wait lets next become enabled before it is clicked.
        list.getChildAt(1).performClick()
        waitFor("the next button") { next.isEnabled }
        next.performClick()

        waitFor("the score page") { activity.page() is FinishTaskLannoNorFragment && activity.page()!!.view != null }
        val score = activity.page()!!.requireView()
        val ratingBar = score.findViewById<RatingBar>(R.id.ratingBar)
        // A 2-star score is reported through the listener as if the user had set it.
        ratingBar.onRatingBarChangeListener.onRatingChanged(ratingBar, 2f, true)
        // Clicking container is expected to tick the checkBox, which the wait treats as the
        // not-recommended mark.
        score.findViewById<View>(R.id.container).performClick()
        waitFor("the not-recommended mark") { score.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked }
        score.findViewById<View>(R.id.titleView).performClick()

        waitFor("the review page") { activity.page() is FinishTaskUncompletedReviewFragment && activity.page()!!.view != null }
        activity.page()!!.requireView().findViewById<View>(R.id.titleView).performClick()

        // The decline is confirmed on the store: the task moves to Undone, and the last review,
        // about the executor, is not positive.
        waitFor("the decline on the server") { task.state == "Undone" }
        val review = store.reviews.last()
        assertEquals(executor.id, review.userId)
        assertFalse(review.positive)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can still read it.
        waitFor("the screen to close and open the next") { activity.isFinishing && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(FinishTaskFinishWithSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
