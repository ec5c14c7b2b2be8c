package com.zalmefen.ralvoNiaImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.FieldIconDisclosureView
import com.zalmefen.designSystem.view.ReviewScoreView
import com.zalmefen.designSystem.view.TextAreaView
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.ralvoNiaImpl.android.EditReviewActivity
import com.zalmefen.start.StartSession
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.android.TaskCardActivity
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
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
 * The review editor, opened as the program opens it (its requests through the root intent factory):
 * the customer's review of a finished task comes back with its scores, a changed score and the
 * feedback go to the server as the task's new finishing; the feedback page returns a long enough
 * text and refuses a short one.
 */
@RunWith(RobolectricTestRunner::class)
class EditReviewScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Polls up to 400 times. Each turn advances the main looper by 20 ms, checks the condition,
     * then sleeps 20 ms, which gives about 8 s before error throws an exception naming what.
     * Because the check comes after idling, a condition that is already true still costs one step.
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
     * Holds the controllers in the order they were created. JUnit makes a new instance for each
     * test, so this list starts empty every time.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        // Runs whatever the destroy calls posted to the main looper, before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Class.forName returns Class<*>, so a cast is needed. Checking the intent's target first
     * makes a wrong route fail on the class name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(request: com.zalmefen.navigation.requests.NavigationRequest, activityName: String): Activity {
        // If the factory returns null for the request, the !! fails the test.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(activityName, intent.component?.className)
        return Robolectric.buildActivity(Class.forName(activityName) as Class<Activity>, intent).setup().also(opened::add).get()
    }

    /** The page's text opens the feedback editor; its result, handed back, is the text the page shows. */
    @Suppress("UNCHECKED_CAST")
    private fun changeTheTextInTheFeedbackEditor(activity: Activity, text: String) {
        activity.findViewById<FieldIconDisclosureView>(R.id.disclosure).performClick()
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor("the feedback editor") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // Built from the captured intent, because Robolectric does not create an activity that was
        // only requested.
        val editor = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().also(opened::add).get()
        editor.findViewById<TextAreaView>(R.id.textArea).text = text
        editor.findViewById<View>(R.id.toolbar_item_text).performClick()
        // The editor finishing counts as its result being set. A refused text keeps the editor
        // open, so this wait times out.
        waitFor("the editor's result") { editor.isFinishing }
        // Finds the request code from the captured intent and delivers the editor's code and data
        // to the page.
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The safe calls let the wait go on while the page is not yet shown.
        waitFor("the page with the new text") { activity.findViewById<FieldIconDisclosureView>(R.id.disclosure)?.text?.toString() == text }
    }

    @Test
    fun theCustomersReviewIsShownEditedAndSentAgain() {
        val store = server.store
        val owner = store.addAccount("editreview.owner@example.org", "secret", "Olga").also { store.signIn(it) }
        val pro = store.addAccount("editreview.pro@example.org", "secret", "Boris")
        val task = store.addTask(owner.id, "Paint the fence").apply { executorId = pro.id; hasExecutor = true; state = "Finished" }
        // With toExecutor true, this is the owner's review of the executor. Its text and scores
        // are kept apart, in TaskEndpoints' extras under the review's id.
        val review = Store.Review(store.nextId(), owner.id, pro.id, toExecutor = true, positive = true).also { store.reviews += it }
        TaskEndpoints.extrasOf(store).reviewDetails[review.id] = TaskEndpoints.ReviewDetails(
            "Neat and quick work", task.id, 4, java.time.OffsetDateTime.now().toString(),
            mapOf("QualityScore" to 5, "PriceScore" to 4, "PolitenessScore" to 3)
        )

        val activity = start(EditReviewRequest(reviewId = review.id, taskId = task.id), "com.zalmefen.ralvoNiaImpl.android.EditReviewActivity")
        fun score(id: Int) = activity.findViewById<ReviewScoreView>(id)
        // findViewById gives null until the scoring page is inflated.
        waitFor("the scoring page") { score(R.id.scoreFirst) != null }
        // The order is reversed against the map: scoreFirst shows PolitenessScore 3, scoreSecond
        // shows PriceScore 4 and scoreThird shows QualityScore 5.
        assertEquals(3, score(R.id.scoreFirst).rating)
        assertEquals(4, score(R.id.scoreSecond).rating)
        assertEquals(5, score(R.id.scoreThird).rating)

        // Calls the listener directly, so scoreFirst changes from 3 to 5 without touch input.
        score(R.id.scoreFirst).onRatingChangeListener(5)
        // detailsTitle is the control that moves the page on. Here it goes from the scores to the
        // feedback page.
        val submit = activity.findViewById<TextView>(R.id.detailsTitle)
        submit.performClick()
        waitFor("the feedback page with the review's text") {
            activity.findViewById<FieldIconDisclosureView>(R.id.disclosure)?.text?.toString() == "Neat and quick work"
        }

        changeTheTextInTheFeedbackEditor(activity, "Neat work, a day late")

        val reviewsBefore = store.reviews.size
        activity.findViewById<TextView>(R.id.detailsTitle).performClick()
        // Waits for the old id to leave the Store, not for a new review to appear.
        waitFor("the review sent") { store.reviews.none { it.id == review.id } }
        // the edit replaces the review the Store held
        assertEquals(reviewsBefore, store.reviews.size)
        // The last review in the Store is taken as the one the send created.
        val sent = TaskEndpoints.extrasOf(store).reviewDetails[store.reviews.last().id]!!
        assertEquals("Neat work, a day late", sent.text)
        // Accepts politeness under either key. Either way it must be the 5 set on scoreFirst.
        assertEquals(5, sent.scores["RatePoliteness"] ?: sent.scores["PolitenessScore"])
        // QualityScore keeps the 5 it came with.
        assertEquals(5, sent.scores["QualityScore"])
    }

    @Test
    fun theExecutorsReviewOfTheCustomerComesBackWithItsScoresAndTakesTheEditedText() {
        val store = server.store
        val pro = store.addAccount("editreview.exec@example.org", "secret", "Boris").also { store.signIn(it) }
        val owner = store.addAccount("editreview.cust@example.org", "secret", "Olga")
        val task = store.addTask(owner.id, "Walk the dog").apply { executorId = pro.id; hasExecutor = true; state = "Finished" }
        // With toExecutor false, this is the executor's review of the customer.
        val review = Store.Review(store.nextId(), pro.id, owner.id, toExecutor = false, positive = true).also { store.reviews += it }
        // the scores as the executor's finishing sends them (its politeness as CooperationScore)
        TaskEndpoints.extrasOf(store).reviewDetails[review.id] = TaskEndpoints.ReviewDetails(
            "Polite and clear", task.id, 4, java.time.OffsetDateTime.now().toString(),
            mapOf("AdequacyScore" to 5, "CooperationScore" to 4, "PunctualityScore" to 3)
        )

        val activity = start(EditReviewRequest(reviewId = review.id, taskId = task.id), "com.zalmefen.ralvoNiaImpl.android.EditReviewActivity")
        fun score(id: Int) = activity.findViewById<ReviewScoreView>(id)
        waitFor("the scoring page") { score(R.id.overallScore) != null }
        // Here overallScore shows AdequacyScore 5, scoreFirst shows CooperationScore 4 and
        // scoreLast shows PunctualityScore 3.
        assertEquals(5, score(R.id.overallScore).rating)
        assertEquals(4, score(R.id.scoreFirst).rating)
        assertEquals(3, score(R.id.scoreLast).rating)

        activity.findViewById<TextView>(R.id.detailsTitle).performClick()
        waitFor("the feedback page with the review's text") {
            activity.findViewById<FieldIconDisclosureView>(R.id.disclosure)?.text?.toString() == "Polite and clear"
        }
        changeTheTextInTheFeedbackEditor(activity, "Polite, paid in cash")
    }

    @Test
    fun theAuthorsReviewOnTheFinishedTasksCardOpensTheEditor() {
        val store = server.store
        val owner = store.addAccount("editreview.card@example.org", "secret", "Dana").also { store.signIn(it) }
        StartSession.load(owner.id, "msid-${owner.id}")
        val task = store.addTask(owner.id, "Wash the car").apply { executorId = store.addAccount("editreview.pro2@example.org", "secret", "Olga").id; hasExecutor = true; state = "Finished" }
        val review = Store.Review(store.nextId(), owner.id, task.executorId!!, toExecutor = true, positive = true).also { store.reviews += it }
        TaskEndpoints.extrasOf(store).reviewDetails[review.id] = TaskEndpoints.ReviewDetails("Washed it well", task.id, 5, java.time.OffsetDateTime.now().toString())

        val card = start(TaskCardRequest(task.id), TaskCardActivity::class.java.name)
        // Flattens the view tree in pre-order, with the root included.
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // isShown also needs every ancestor to be visible, so a deleteIcon inside a hidden part of
        // the tree does not count.
        waitFor("the review's edit control") { views(card.window.decorView).any { it.id == R.id.deleteIcon && it.isShown } }
        assertTrue(views(card.window.decorView).any { (it as? TextView)?.text?.toString() == "Your review" })
        views(card.window.decorView).first { it.id == R.id.deleteIcon && it.isShown }.performClick()
        waitFor("the review editor") { shadowOf(card).peekNextStartedActivityForResult() != null }
        // Takes the intent off the queue. Only its target is checked, and the editor is never
        // built.
        val editor = shadowOf(card).nextStartedActivityForResult.intent
        assertEquals(EditReviewActivity::class.java.name, editor.component?.className)
    }

    @Test
    fun theFeedbackPageRefusesAShortTextAndReturnsALongOne() {
        val activity = start(
            FeedbackEditRequest(title = "About the executor", text = "Good"),
            "com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditActivity"
        )
        val textArea = activity.findViewById<TextAreaView>(R.id.textArea)
        val ready = activity.findViewById<View>(R.id.toolbar_item_text)
        // The text area starts with the text from the request.
        assertEquals("Good", textArea.text)

        ready.performClick()
        // "Good" is refused, so the text area shows an error and the page stays open.
        waitFor("the error") { textArea.hasError }
        assertFalse(activity.isFinishing)

        textArea.text = "Done on time, polite and careful"
        // The error clears after the text changes, before ready is pressed again.
        waitFor("the error to clear") { !textArea.hasError }
        ready.performClick()
        waitFor("the result") { activity.isFinishing }
        // A text long enough is returned with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
