/*
 * Drives the close-task screen with Robolectric against the shared ServerStandIn: each test seeds
 * an account and a task in the server's store, loads a session for that account, opens the screen
 * through open, then taps rows and the header until the activity finishes. reasons, tapReason and
 * waitFor pump the main looper and sleep between checks, so every assertion on the views or on the
 * store's task comes after the screen has reacted. The two requests differ only in their fourth
 * argument, and the tests pick different reasons: one ends with the task canceled, the other with
 * it raised and still open.
 */
package com.zalmefen.taskCardImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.start.StartSession
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskActivity
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * Closing a task, opened from the intent that the root intent factory of the Application's graph
 * builds for its request: the reasons page lists the reasons for a task without offers, a reason must
 * be chosen, and a task no longer needed is closed on the server stand-in; "no offers" on a task not
 * yet raised goes to the page that raises it in search instead.
 */
@RunWith(RobolectricTestRunner::class)
class CloseTaskScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Pointed at the application as the instance is built, before any test opens a screen. The
     * store behind it is shared with the run's other tests, so each test makes its own account and
     * task.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Each round moves the paused main looper's clock 20 ms ahead and runs what is due, then
     * checks. The real 20 ms sleep gives work outside the main looper time to finish. After at
     * most 400 rounds, about 8 s of sleep, the test fails naming what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    private fun open(request: CloseTaskRequest): CloseTaskActivity {
        // The !! fails the test if the factory builds no intent for the request. The assertion
        // pins the request to CloseTaskActivity, and setup() then brings that activity up with the
        // intent.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(CloseTaskActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CloseTaskActivity::class.java, intent).setup().get()
    }

    /** The reasons' rows once the page has laid them out. */
    private fun reasons(activity: Activity): List<View> {
        // Waits for at least one child, not for all of them, and returns only rows attached to the
        // list. Callers that need every row therefore first wait on the adapter's count.
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor("the rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun tapReason(activity: Activity, text: String) {
        // first throws, failing the test, if no laid-out row carries that label.
        reasons(activity).first { it.findViewById<TextView>(R.id.choiceLabel).text == text }.performClick()
    }

    @Test
    fun aTaskNoLongerNeededIsClosedOnceAReasonIsChosen() {
        val store = server.store
        val me = store.addAccount("close.me@example.org", "secret51", "Nina").also { store.signIn(it) }
        val task = store.addTask(me.id, "Wash the windows")
        StartSession.load(me.id, "msid-${me.id}")

        // Three reasons are expected for this request. texts keeps their labels in row order so
        // the last one can be tapped by its text later.
        val activity = open(CloseTaskRequest(task.id, task.title, false, true, false, false))
        waitFor("the reasons") { activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 3 }
        val texts = reasons(activity).map { it.findViewById<TextView>(R.id.choiceLabel).text.toString() }
        assertEquals(3, texts.size)

        // Without a chosen reason nothing is sent.
        activity.findViewById<View>(R.id.headerText).performClick()
        // The refused tap is read from each radio button's tint: every row's default tint colour
        // must equal this resource colour.
        val errorColor = application.getColor(R.color.task_card_features_radio_error)
        waitFor("the reasons' error") {
            reasons(activity).all { it.findViewById<android.widget.RadioButton>(R.id.choiceRadioButton).buttonTintList?.defaultColor == errorColor }
        }
        // The store's task is still open and the screen stays, so the refused tap reached neither
        // the server nor the activity's finish.
        assertEquals("Opened", task.state)
        assertFalse(activity.isFinishing)

        // Taps the last of the three labels collected above. The wait below confirms a radio
        // button turned checked before the header is tapped again.
        tapReason(activity, texts.last())
        waitFor("the chosen reason") {
            reasons(activity).any { it.findViewById<android.widget.RadioButton>(R.id.choiceRadioButton).isChecked }
        }
        activity.findViewById<View>(R.id.headerText).performClick()
        // Finishing is the signal that the close went through; only then are the task's state on
        // the server and the result code checked.
        waitFor("the close") { activity.isFinishing }
        assertEquals("Canceled", task.state)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun noOffersOnATaskNotRaisedOffersToRaiseItInSearch() {
        val store = server.store
        val me = store.addAccount("raise.me@example.org", "secret52", "Oleg").also { store.signIn(it) }
        val task = store.addTask(me.id, "Fix the tap")
        StartSession.load(me.id, "msid-${me.id}")

        // Same request as in the other test except for its fourth argument, false here.
        val activity = open(CloseTaskRequest(task.id, task.title, false, false, false, false))
        waitFor("the reasons") { activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 3 }
        // Without offers the reasons are: found elsewhere, no offers, not needed.
        tapReason(activity, reasons(activity)[1].findViewById<TextView>(R.id.choiceLabel).text.toString())
        // The row tapped above is picked by position, the second, and tapped through its own label
        // text. This wait confirms its radio button turned checked.
        waitFor("the chosen reason") {
            reasons(activity).any { it.findViewById<android.widget.RadioButton>(R.id.choiceRadioButton).isChecked }
        }
        activity.findViewById<View>(R.id.headerText).performClick()
        // The test treats priceText appearing as the switch of page. The assertion then checks the
        // fragment inside pageContainer of the single CloseTaskFragment.
        waitFor("the page for another executor") { activity.findViewById<View>(R.id.priceText) != null }
        assertEquals(
            CloseTaskNeedAnotherExecutorFragment::class.java,
            activity.supportFragmentManager.fragments.filterIsInstance<CloseTaskFragment>().single().childFragmentManager
                .findFragmentById(R.id.pageContainer)!!.javaClass
        )

        // Tapping priceText finishes the screen. raisedTimes goes to 1 while the state stays
        // "Opened", so the task was raised, not closed.
        activity.findViewById<View>(R.id.priceText).performClick()
        waitFor("the raise") { activity.isFinishing }
        assertEquals(1, task.raisedTimes)
        assertEquals("Opened", task.state)
    }
}
