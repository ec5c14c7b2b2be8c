/*
 * Reaches the uncompleted flow's review page by walking its real steps (reason, score, review) on
 * a store seeded with one undone reason. It then opens the enter-review dialog from that page and
 * checks that the typed text makes the round trip. The activity controller is kept in a field so
 * that tearDown can pause, stop and destroy the activity even when the test fails midway. page()
 * and dialog() find the current page and its attached dialog, and waitFor runs the looper until
 * each step shows.
 */
package com.zalmefen.pelvaLioImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewFragmentDialog
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedActivity
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The enter-review dialog, opened as the review page of the uncompleted flow opens it (its
 * "write a review" button asks the dialog factory registered by FinishTaskRegistrar): the typed
 * review comes back to the page, which shows it; opened again, the dialog starts with it.
 */
@RunWith(RobolectricTestRunner::class)
class FinishTaskEnterReviewDialogTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Null until the test builds the activity. The safe calls in tearDown skip cleanup when the
     * build never happened.
     */
    private var controller: ActivityController<FinishTaskUncompletedActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Up to 400 rounds of 20 ms looper time plus 20 ms real sleep. Each round checks the condition
     * after the idle; on timeout it throws an IllegalStateException naming what was awaited.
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
     * container; null while either is missing.
     */
    private fun FinishTaskUncompletedActivity.page(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.findFragmentById(R.id.child_container)

    /**
     * Only an instance that is still added and has a view is returned. dialog() therefore turns
     * null once the dialog is taken down, even while the fragment list still holds it.
     */
    private fun FinishTaskUncompletedReviewFragment.dialog(): FinishTaskEnterReviewFragmentDialog? =
        childFragmentManager.fragments.filterIsInstance<FinishTaskEnterReviewFragmentDialog>().firstOrNull { it.isAdded && it.view != null }

    @Test
    fun theReviewPageOpensTheDialogAndShowsTheWrittenReview() {
        val store = server.store
        val me = store.addAccount("nina.review@example.org", "secret61", "Nina").also { store.signIn(it) }
        val executor = store.addAccount("petr.review@example.org", "secret62", "Petr")
        val task = store.addTask(me.id, "Fix a tap").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        val offer = TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I will fix it", 2000, false)
        TaskEndpoints.extrasOf(store).offers += offer
        // With one reason, the first wait expects exactly one laid-out row.
        store.undoneReasons += Store.UndoneReason(store.nextId(), "The executor was late", 1)
        StartSession.load(me.id, "msid-${me.id}")

        val request = FinishTaskUncompletedRequest(task.id, offer.id, false, false, true, false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        controller = Robolectric.buildActivity(FinishTaskUncompletedActivity::class.java, intent).setup()
        val activity = controller!!.get()

        // Counts the RecyclerView's laid-out children rather than adapter items, so the first row
        // exists before getChildAt(0) clicks it.
        waitFor("the reason rows") { (activity.page()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) == store.undoneReasons.size }
        activity.page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val next = activity.page()!!.requireView().findViewById<View>(R.id.titleView)
        // The next button stays disabled until a reason is chosen, so the click waits for it to
        // enable.
        waitFor("the next button") { next.isEnabled }
        next.performClick()
        waitFor("the score page") { activity.page() is FinishTaskLannoNorFragment && activity.page()!!.view != null }
        val ratingBar = activity.page()!!.requireView().findViewById<RatingBar>(R.id.ratingBar)
        // A 3-star score is reported through the listener as a user change before titleView is
        // clicked to move on.
        ratingBar.onRatingBarChangeListener.onRatingChanged(ratingBar, 3f, true)
        activity.page()!!.requireView().findViewById<View>(R.id.titleView).performClick()
        waitFor("the review page") { activity.page() is FinishTaskUncompletedReviewFragment && activity.page()!!.view != null }
        val page = activity.page() as FinishTaskUncompletedReviewFragment

        // divider is the view clicked to open the dialog from this page.
        page.requireView().findViewById<View>(R.id.divider).performClick()
        waitFor("the review dialog") { page.dialog() != null }
        val input = page.dialog()!!.requireView().findViewById<EditText>(R.id.reviewInput)
        // On first opening, the input must be empty.
        assertEquals("", input.text.toString())
        input.setText("He came two hours late and left the tap dripping")
        page.dialog()!!.requireView().findViewById<View>(R.id.submitReview).performClick()

        val shown = page.requireView().findViewById<TextView>(R.id.textField)
        // The submitted text must show in the page's textField. The dialog is then awaited until
        // gone, so the next click opens it anew rather than finding the old instance.
        waitFor("the review on the page") { shown.text.toString() == "He came two hours late and left the tap dripping" }
        waitFor("the dialog to close") { page.dialog() == null }

        page.requireView().findViewById<View>(R.id.divider).performClick()
        waitFor("the review dialog again") { page.dialog() != null }
        // The reopened dialog's input must equal the text submitted before.
        assertEquals(
            "He came two hours late and left the tap dripping",
            page.dialog()!!.requireView().findViewById<EditText>(R.id.reviewInput).text.toString()
        )
    }
}
