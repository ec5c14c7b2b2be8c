/*
 * Runs the executor's report screen in Robolectric against the shared ServerStandIn, from the root
 * intent factory's intent to the success screen. openReport seeds a customer, the signed-in
 * executor, a task in a given state and the executor's offer, then builds the activity; the task's
 * state picks the first page. Pages are stepped through by polling with waitFor, and writeAndSend
 * runs the feedback editor as its own activity, returns its result by hand and sends. The tests
 * then read the review and its details from the store by the review's id.
 */
package com.zalmefen.finishTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.ReviewScoreView
import com.zalmefen.designSystem.view.SwitchFieldView
import com.zalmefen.designSystem.view.TextAreaView
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditActivity
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioActivity
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android.ChangeStatusFragment
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessActivity
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment
import com.zalmefen.start.StartSession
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
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The executor's report, opened from the intent that the root intent factory builds for its
 * request: the task loaded from the server picks the first page (the scores of a finished task,
 * the declined scores of one in progress), the review comes back from the feedback editor, and
 * Send approves or declines the execution on the server (the executor's offer as object) and
 * opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class SelroLioScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Up to 3000 rounds, each moving the main looper's clock on 20 ms, checking, then sleeping 20
     * ms; after about 60 seconds error throws naming what.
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
     * On this screen the page sits in the container view of the fragment tagged "TAG_CONTENT".
     */
    private fun SelroLioActivity.page(): Fragment? =
        supportFragmentManager.findFragmentByTag("TAG_CONTENT")?.childFragmentManager?.findFragmentById(R.id.container)

    @After
    fun closeScreens() {
        controllers.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What the tests need after opening: the screen, its bottom button, the server task, and both
     * account ids for matching reviews.
     */
    private class Opened(val activity: SelroLioActivity, val button: TextView, val task: Store.Task, val customerId: Long, val meId: Long)

    /** The executor's report on a task of another customer in [state], opened through the root intent factory. */
    private fun openReport(state: String, login: String): Opened {
        val store = server.store
        /**
         * Here the signed-in account is the executor; the customer only owns the task.
         */
        val me = store.addAccount("$login.executor@example.org", "secret61", "Petr").also { store.signIn(it) }
        val customer = store.addAccount("$login.customer@example.org", "secret62", "Anna")
        /**
         * this.state names the task's property, since the parameter state shadows it inside apply.
         */
        val task = store.addTask(customer.id, "Assemble a wardrobe").apply { executorId = me.id; hasExecutor = true; this.state = state }
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, me.id, "I will assemble it", 2500, false)
        StartSession.load(me.id, "msid-${me.id}")

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TaskFinishingForExecutorRequest(task.id))!!
        assertEquals(SelroLioActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SelroLioActivity::class.java, intent).also { controllers += it }.setup().get()
        /**
         * The bottom button is R.id.textLabel on this screen.
         */
        return Opened(activity, activity.findViewById(R.id.textLabel), task, customer.id, me.id)
    }

    /** The review is empty, so it cannot be sent before it is written in the editor; then Send. */
    private fun writeAndSend(opened: Opened, text: String) {
        val activity = opened.activity
        val button = opened.button
        waitFor("the review page") { activity.page() is FeedbackFragment && activity.page()!!.view != null }
        // The previous page's enabled Next turns into the review page's Send, off until the review is written.
        waitFor("the send button, off") { button.visibility == View.VISIBLE && !button.isEnabled }
        // Opening the review field starts the editor for a result, which Robolectric only records.
        activity.page()!!.requireView().findViewById<View>(R.id.disclosureView).performClick()
        waitFor("the feedback editor") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Taking the recorded start removes it from the log; its intent builds the editor and
        // routes the result back.
        val editorIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FeedbackEditActivity::class.java.name, editorIntent.component?.className)
        // Built by hand, since Robolectric does not launch started activities.
        val editor = Robolectric.buildActivity(FeedbackEditActivity::class.java, editorIntent).also { controllers += it }.setup().get()
        editor.findViewById<TextAreaView>(R.id.textArea).text = text
        editor.findViewById<View>(R.id.toolbar_item_text).performClick()
        // isFinishing turns true once the toolbar action has set the result and called finish.
        waitFor("the editor's result") { editor.isFinishing }
        // Delivers RESULT_OK with the editor's result intent to the report, matched through the
        // recorded intent.
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        waitFor("the review on the page") {
            activity.page()!!.requireView().findViewById<TextView>(R.id.disclosureView).text.toString() == text
        }
        waitFor("the send button") { button.isEnabled }
        button.performClick()
        // The review is about the customer, so it is matched by the customer's id as its user.
        waitFor("the review on the server") { server.store.reviews.any { it.userId == opened.customerId } }
        // Started activities are logged for the whole process (the editor's intent may still be queued).
        waitFor("the success screen") {
            // Drains the log until a success screen is found or the log runs out.
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == GarleVelSuccessActivity::class.java.name }
        }
    }

    @Test
    fun aFinishedTaskIsScoredReviewedAndApproved() {
        // A finished task skips the status page.
        val opened = openReport("Finished", "petr")
        val activity = opened.activity

        // The task is finished, so the report starts with the scores of the customer.
        waitFor("the scores page") { activity.page() is DalteLioFragment && activity.page()!!.view != null }
        val scores = activity.page()!!.requireView()
        // Adequacy, politeness and punctuality, averaging under four (no in-app review request).
        scores.findViewById<ReviewScoreView>(R.id.scoreFirst).onRatingChangeListener(3)
        scores.findViewById<ReviewScoreView>(R.id.scoreSecond).onRatingChangeListener(4)
        scores.findViewById<ReviewScoreView>(R.id.scoreThird).onRatingChangeListener(2)
        waitFor("the next button") { opened.button.isEnabled && opened.button.visibility == View.VISIBLE }
        opened.button.performClick()
        writeAndSend(opened, "A calm customer, clear directions")

        // The last review in the store is taken as the one this test sent.
        val review = server.store.reviews.last()
        assertEquals(opened.meId, review.authorId)
        // The review left on an approved execution is expected to be positive.
        assertTrue(review.positive)
        val details = TaskEndpoints.extrasOf(server.store).reviewDetails[review.id]!!
        assertEquals("A calm customer, clear directions", details.text)
        // Scores map to keys by position: the first, 3, to AdequacyScore, the second, 4, to
        // CooperationScore, the third, 2, to PunctualityScore.
        assertEquals(mapOf("AdequacyScore" to 3, "CooperationScore" to 4, "PunctualityScore" to 2), details.scores)
        assertEquals("Finished", opened.task.state)
    }

    /** The executor of a task in progress is first asked whether it is done; [done] taps that answer. */
    private fun answerStatus(activity: SelroLioActivity, done: Boolean) {
        waitFor("the change-status page") { activity.page() is ChangeStatusFragment && activity.page()!!.view != null }
        // imageFirst answers done and imageSecond not done.
        activity.page()!!.requireView().findViewById<View>(if (done) R.id.imageFirst else R.id.imageSecond).performClick()
    }

    @Test
    fun aTaskInProgressIsAnsweredDoneThenScoredAndApproved() {
        val opened = openReport("InProgress", "ivan")
        // A task in progress opens on the status page.
        answerStatus(opened.activity, done = true)
        waitFor("the scores page") { opened.activity.page() is DalteLioFragment && opened.activity.page()!!.view != null }
        opened.activity.page()!!.requireView().findViewById<ReviewScoreView>(R.id.scoreFirst).onRatingChangeListener(3)
        opened.activity.page()!!.requireView().findViewById<ReviewScoreView>(R.id.scoreSecond).onRatingChangeListener(3)
        opened.activity.page()!!.requireView().findViewById<ReviewScoreView>(R.id.scoreThird).onRatingChangeListener(3)
        waitFor("the next button") { opened.button.isEnabled && opened.button.visibility == View.VISIBLE }
        opened.button.performClick()
        writeAndSend(opened, "Clear task, paid on time")
        // Answering done and sending approves, moving the task to Finished.
        assertEquals("Finished", opened.task.state)
    }

    @Test
    fun aTaskInProgressIsReportedNotDoneWithoutScores() {
        // One reason is added before opening, so at least one row shows; other tests may have
        // added more.
        server.store.undoneReasons += Store.UndoneReason(server.store.nextId(), "The customer was away", 1)
        val opened = openReport("InProgress", "oleg")
        val activity = opened.activity

        // Not done, with the reasons the server gives: the reason page, then the declined scores page.
        answerStatus(activity, done = false)
        waitFor("the reason rows") { activity.page() is LorbeRexFragment && (activity.page()!!.view?.findViewById<RecyclerView>(R.id.itemList)?.childCount ?: 0) > 0 }
        // Row 0 is the first reason listed, which may come from another test.
        activity.page()!!.requireView().findViewById<RecyclerView>(R.id.itemList).getChildAt(0).performClick()
        waitFor("the reason's next") { opened.button.isEnabled }
        opened.button.performClick()
        waitFor("the declined scores page") { activity.page() is TormeBexFragment && activity.page()!!.view != null }
        val page = activity.page()!!.requireView()
        val switch = page.findViewById<SwitchFieldView>(R.id.notifySwitch)
        // The declined scores start asked for: the switch is on and the score group visible.
        waitFor("the scores asked for") { switch.switchIsChecked && page.findViewById<View>(R.id.group).visibility == View.VISIBLE }
        // Next stays off while scores are asked for but not given.
        assertFalse(opened.button.isEnabled)
        // The listener is invoked directly with false instead of tapping the switch.
        switch.switchToggledListener!!(false)
        waitFor("the scores hidden and Next on") { page.findViewById<View>(R.id.group).visibility != View.VISIBLE && opened.button.isEnabled }
        opened.button.performClick()
        writeAndSend(opened, "The customer cancelled the visit")

        val review = server.store.reviews.last()
        assertEquals(opened.meId, review.authorId)
        // With scores switched off the review's score map is empty.
        assertEquals(emptyMap<String, Int>(), TaskEndpoints.extrasOf(server.store).reviewDetails[review.id]!!.scores)
        // Declining moves the task to Undone.
        assertEquals("Undone", opened.task.state)
    }
}
