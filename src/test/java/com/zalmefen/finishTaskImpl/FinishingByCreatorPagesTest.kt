/*
 * Runs the customer's finishing screen in Robolectric against the shared ServerStandIn, past its
 * first page, and checks what lands in the store. Each test seeds accounts, a task and an offer
 * through open, builds the activity from the root intent factory's intent, then steps through
 * pages by polling with waitFor, which advances the main looper and sleeps so background work can
 * finish. sendReview runs the feedback editor as a separate activity and hands its result back by
 * hand. Every built controller is kept so closeScreens can destroy it, and the choreographer stays
 * paused from setup to teardown.
 */
package com.zalmefen.finishTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.android.TaskCardActivity
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import org.robolectric.shadows.ShadowDialog
import pages.details.holders.DetailsAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.ReviewScoreView
import com.zalmefen.designSystem.view.SwitchFieldView
import com.zalmefen.designSystem.view.TextAreaView
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest.StartScreen
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.photoOnboarding.PhotoOnboardingDialog
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The customer's finishing screen past its first page, opened from the intent that the root intent
 * factory builds for its request: a task reported not done goes through the server's reasons and
 * the declined scores to the review, which comes back from the feedback editor and declines the
 * execution; the review page first shows the photo onboarding, which a tap closes once its text is in.
 */
@RunWith(RobolectricTestRunner::class)
class FinishingByCreatorPagesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The ServerStandIn is shared by the whole process, so its store keeps accounts, tasks and
     * undone reasons from other tests; logins are prefixed per test to keep e-mail addresses
     * apart.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Every activity built in a test is added here so closeScreens can destroy it afterwards.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Polls condition until it holds, failing with what after 60 seconds of wall-clock time; the
     * condition is checked before the first idle, so one that already holds returns without
     * running the looper. Each round moves the paused main looper's clock on by 20 ms, running
     * what is due, then sleeps 20 ms so work on other threads can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * The content fragment is found by the tag "TAG_CONTENT" and the current page is its child in
     * fragmentContainer; null while either is not yet attached.
     */
    private fun FinishingByCreatorActivity.page(): Fragment? =
        supportFragmentManager.findFragmentByTag("TAG_CONTENT")?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)

    /**
     * Waits until the current page is of type T and has created its view, then returns that view;
     * T is reified so the is check works at run time.
     */
    private inline fun <reified T : Fragment> FinishingByCreatorActivity.waitForPage(what: String): View {
        waitFor(what) { page() is T && page()!!.view != null }
        return page()!!.requireView()
    }

    // The onboarding asks for a new layout pass after each one, and Robolectric's choreographer by
    // default moves the clock on to each frame asked for (idling would never end): frames wait for the clock.
    @Before
    fun framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun closeScreens() {
        // Destroying each controller ends its activity, and idling then runs work that the
        // teardown posted to the main looper.
        controllers.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // The choreographer's paused flag is static, so it is reset here for test classes that run
        // later in the same process.
        ShadowChoreographer.setPaused(false)
    }

    /** The customer's task in progress with an executor, opened at [startScreen] through the root intent factory. */
    private fun open(login: String, startScreen: StartScreen): Pair<FinishingByCreatorActivity, Store.Task> {
        val store = server.store
        // The customer account is signed in on the store, and its id later seeds the session.
        val me = store.addAccount("$login.customer@example.org", "secret91", "Anna").also { store.signIn(it) }
        val executor = store.addAccount("$login.executor@example.org", "secret92", "Petr")
        // The task belongs to the customer and is put in progress with the executor attached, the
        // state the finishing flow is opened on.
        val task = store.addTask(me.id, "Fix a tap").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        // The executor's offer on the task, with the next free id from the store and a price of
        // 1200.
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I will fix it", 1200, false)
        StartSession.load(me.id, "msid-${me.id}")

        // The root intent factory returns a nullable intent; the !! fails the test at once if it
        // builds none for this request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TaskFinishingForCreatorRequest(task.id, startScreen))!!
        assertEquals(FinishingByCreatorActivity::class.java.name, intent.component?.className)
        // setup drives the activity to the resumed state; the task is returned with it so tests
        // can poll the state written back to it.
        return Robolectric.buildActivity(FinishingByCreatorActivity::class.java, intent).also { controllers += it }.setup().get() to task
    }

    /** The review, written in the feedback editor, then sent. */
    private fun sendReview(activity: FinishingByCreatorActivity, text: String) {
        // The bottom button is looked up once; the same view later carries Send review.
        val button = activity.findViewById<TextView>(R.id.label)
        // Opening the review field starts the editor for a result, which Robolectric only records
        // instead of launching.
        activity.waitForPage<FeedbackFragment>("the review page").findViewById<View>(R.id.disclosureView).performClick()
        waitFor("the feedback editor") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Taking the recorded start removes it from the log; its intent both builds the editor and
        // routes the result back.
        val editorIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FeedbackEditActivity::class.java.name, editorIntent.component?.className)
        // The editor is built by hand from the recorded intent, since Robolectric does not start
        // it.
        val editor = Robolectric.buildActivity(FeedbackEditActivity::class.java, editorIntent).also { controllers += it }.setup().get()
        editor.findViewById<TextAreaView>(R.id.textArea).text = text
        editor.findViewById<View>(R.id.toolbar_item_text).performClick()
        // The toolbar action sets the result and finishes; isFinishing turns true once finish has
        // been called.
        waitFor("the editor's result") { editor.isFinishing }
        // receiveResult matches the recorded intent to its request code and delivers RESULT_OK
        // with the editor's result intent to the screen.
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // shown: the field has room for its line below its title's padding
        waitFor("the review on the page") {
            val field = activity.page()!!.requireView().findViewById<TextView>(R.id.disclosureView)
            field.text.toString() == text && field.height > field.paddingTop + field.paddingBottom
        }
        // The text is checked as well, so the click lands on the review page's Send and not on an
        // earlier Next.
        waitFor("the send button") { button.isEnabled && button.text.toString() == "Send review" }
        button.performClick()
    }

    @Test
    fun aTaskNotDoneGoesThroughTheReasonAndTheDeclinedScoresToTheDecline() {
        // Reasons are added before the screen opens so the reason page can load them from the
        // server.
        server.store.undoneReasons += Store.UndoneReason(server.store.nextId(), "The executor did not come", 1)
        server.store.undoneReasons += Store.UndoneReason(server.store.nextId(), "The tap still drips", 2)
        val (activity, task) = open("tap1", StartScreen.FAIL)
        val button = activity.findViewById<TextView>(R.id.label)

        // Reported not done: the server's reasons, Next off until one is chosen.
        val reasons = activity.waitForPage<LorbeRexFragment>("the reason page").findViewById<RecyclerView>(R.id.itemList)
        // (the shared stand-in's reasons: other tests add theirs too)
        waitFor("the reason rows") { reasons.adapter?.itemCount == server.store.undoneReasons.size && reasons.childCount > 1 }
        // Next stays off until a reason row is chosen.
        assertFalse(button.isEnabled)
        // Row 1 is whatever reason sits second in the list, possibly one another test added; the
        // childCount > 1 wait guarantees it exists.
        reasons.getChildAt(1).performClick()
        waitFor("the next button") { button.isEnabled }
        button.performClick()

        // The declined scores: asked for (Next off until given), switched off here.
        val scores = activity.waitForPage<TormeBexFragment>("the declined scores page")
        val switch = scores.findViewById<SwitchFieldView>(R.id.notifySwitch)
        // The declined scores start asked for: the switch is on and Next stays off until scores
        // are given.
        waitFor("the scores asked for") { switch.switchIsChecked && !button.isEnabled }
        // The switch's listener is invoked directly with false instead of tapping the switch.
        switch.switchToggledListener!!(false)
        waitFor("the scores hidden and Next on") { scores.findViewById<View>(R.id.group).visibility != View.VISIBLE && button.isEnabled }
        button.performClick()

        sendReview(activity, "The tap drips as before")

        // Polls the task object the store returned, whose state field the server side updates on
        // the decline.
        waitFor("the decline on the server") { task.state == "Undone" }
        // single fails unless exactly one review detail belongs to this task.
        val review = TaskEndpoints.extrasOf(server.store).reviewDetails.values.single { it.taskId == task.id }
        assertEquals("The tap drips as before", review.text)
        // With scores switched off the review carries no scores, so the map is empty.
        assertEquals(emptyMap<String, Int>(), review.scores)
        waitFor("the success screen") {
            // Drains the started-activity log until a success screen is found or the log is empty;
            // entries before it, such as the editor's, are consumed on the way.
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == FinishedByCreatorSuccessActivity::class.java.name }
        }
    }

    @Test
    fun aDoneTaskIsApprovedWithTheScoresAndTheReview() {
        val (activity, task) = open("tap3", StartScreen.SUCCESS)
        val scores = activity.waitForPage<DalteLioFragment>("the scores page")
        // The rating listeners are called directly with 5, 4 and 5; Next turns on only once all
        // three are given.
        scores.findViewById<ReviewScoreView>(R.id.scoreFirst).onRatingChangeListener(5)
        scores.findViewById<ReviewScoreView>(R.id.scoreSecond).onRatingChangeListener(4)
        scores.findViewById<ReviewScoreView>(R.id.scoreThird).onRatingChangeListener(5)
        val button = activity.findViewById<TextView>(R.id.label)
        waitFor("the next button") { button.isEnabled }
        button.performClick()

        sendReview(activity, "Fixed the tap well and on time")
        waitFor("the approval on the server") { task.state == "Finished" }
        val review = TaskEndpoints.extrasOf(server.store).reviewDetails.values.single { it.taskId == task.id }
        assertEquals("Fixed the tap well and on time", review.text)
        // Only the values are checked, not their keys: 5, 4 and 5 sorted give 4, 5, 5.
        assertEquals(listOf(4, 5, 5), review.scores.values.sorted())

        // The finished task's card lists the review; its chosen offer opens the sheet, whose Profile opens the executor's profile.
        val card = Robolectric.buildActivity(TaskCardActivity::class.java, AppComponent.get().rootIntentFactory
            .createIntent(application, TaskCardRequest(task.id))).also { controllers += it }.setup().get()
        // Flattens a view tree in pre-order: the view first, then each child's subtree in child
        // order.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The card's details list is found by searching every RecyclerView for one whose adapter
        // is a DetailsAdapter holding a Review item with the sent text.
        waitFor("the review on the card") { views(card.window.decorView).any { v -> ((v as? RecyclerView)?.adapter as? DetailsAdapter)?.items
            ?.any { it is DetailsView.DetailsItem.Review && it.feedbackText == "Fixed the tap well and on time" } == true } }
        // Tab index 1 is selected; the chosen offer with the executor's name is looked for there.
        card.findViewById<TabLayout>(com.zalmefen.R.id.tabs).getTabAt(1)!!.select()
        // Finds the first shown TextView whose text is exactly label, climbs its parents to the
        // first clickable view, itself included, and clicks it; first throws if nothing matches.
        fun tap(root: View, label: String) = views(root).first { it.isShown && (it as? TextView)?.text?.toString() == label }
            .let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }.performClick()
        // Waits until the executor's name, Petr, is shown on the selected tab.
        waitFor("the chosen offer") { views(card.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == "Petr" } }
        tap(card.window.decorView, "Petr")
        // The sheet may have the price onboarding over it
        fun sheet() = ShadowDialog.getShownDialogs().firstOrNull { d -> views(d.window!!.decorView).any { (it as? TextView)?.text?.toString() == "Profile" } }
        waitFor("the offer's sheet") { sheet() != null }
        tap(sheet()!!.window!!.decorView, "Profile")
        // Each poll takes the next started activity off the card's log, so earlier starts are
        // dropped across polls until the profile turns up.
        waitFor("the executor's profile") { shadowOf(card).nextStartedActivity?.component?.className == UserProfileActivity::class.java.name }
    }

    @Test
    fun theReviewPageShowsThePhotoOnboardingOnce() {
        // A separate login keeps this test's accounts apart in the shared store.
        val (activity, _) = open("tap2", StartScreen.SUCCESS)
        val button = activity.findViewById<TextView>(R.id.label)
        val scores = activity.waitForPage<DalteLioFragment>("the scores page")
        // Low scores of 2 each still turn Next on once all three are set.
        scores.findViewById<ReviewScoreView>(R.id.scoreFirst).onRatingChangeListener(2)
        scores.findViewById<ReviewScoreView>(R.id.scoreSecond).onRatingChangeListener(2)
        scores.findViewById<ReviewScoreView>(R.id.scoreThird).onRatingChangeListener(2)
        waitFor("the next button") { button.isEnabled }
        button.performClick()

        activity.waitForPage<FeedbackFragment>("the review page")
        val page = activity.page() as FeedbackFragment
        // Re-reads the dialog by tag on each call, so it yields null once the dialog has been
        // removed from the page's child fragments.
        val dialog = { page.childFragmentManager.findFragmentByTag("PHOTO_ONBOARDING_TAG") as PhotoOnboardingDialog? }
        waitFor("the onboarding") { dialog()?.view != null }
        val onboarding = dialog()!!.requireView()
        // A tap before its text has faded in keeps it open; once in, a tap closes it for good.
        onboarding.findViewById<View>(R.id.container).performClick()
        // After the early tap the dialog is still there and the isMapVisible setting is still
        // false.
        assertTrue(dialog() != null && !AppComponent.get().appSettings.isMapVisible)
        // With the choreographer paused the fade-in advances only as waitFor moves the looper's
        // clock, so the subtitle reaches full alpha after some rounds.
        waitFor("the onboarding's text") { onboarding.findViewById<View>(R.id.subtitle).alpha == 1f }
        onboarding.findViewById<View>(R.id.container).performClick()
        waitFor("the onboarding closed") { dialog() == null }
        // Closing the onboarding is what sets isMapVisible in the app settings.
        assertTrue(AppComponent.get().appSettings.isMapVisible)
    }
}
