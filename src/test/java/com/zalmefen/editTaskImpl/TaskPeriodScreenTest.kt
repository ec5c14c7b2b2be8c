/*
 * Opens the period page through the root intent factory and checks two paths of its OK action. The
 * open helper builds the request from a start and an end with fixed flags, and the tests wait for
 * the date fields to be filled before acting. With a valid range, OK returns the period unchanged;
 * with a start after the end, OK shows a dialog fragment and the page stays open.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.DateFieldView
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodActivity
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task editor's period page, opened from the intent that the root intent factory of the
 * Application's graph builds for its request: the request's dates fill the fields, OK returns them,
 * and a start after the end keeps the page open.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPeriodScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each of up to 400 rounds advances the main looper by 20 ms, checks the condition, and sleeps
     * 20 ms of real time, which is about 8 s before the test fails with the message naming what it
     * waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    private fun open(start: Long, end: Long): TaskPeriodActivity {
        // The two flags are fixed here and expected back unchanged in the result.
        val request = TaskPeriodRequest(start, true, end, false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskPeriodActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TaskPeriodActivity::class.java, intent).setup().get()
    }

    @Test
    fun okReturnsTheRequestedPeriod() {
        val start = 1_700_000_000_000L
        // The end lies 86 400 000 ms after the start, so the two fields are expected to show
        // different text.
        val end = start + 86_400_000L
        val activity = open(start, end)
        val startField = activity.findViewById<DateFieldView>(R.id.start_date_field)
        val endField = activity.findViewById<DateFieldView>(R.id.end_date_field)
        // The fields are filled after setup, so the test waits until neither is empty.
        waitFor("the dates") { startField.text.isNotEmpty() && endField.text.isNotEmpty() }
        // Only checks that the fields differ; no exact date text is compared.
        assertFalse(startField.text.toString() == endField.text.toString())

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // OK with an untouched valid range returns exactly what the request held.
        assertEquals(
            TaskPeriodResult(start, true, end, false),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aStartAfterTheEndKeepsThePageOpen() {
        val end = 1_700_000_000_000L
        // Here the start is 86 400 000 ms after the end, which is the invalid order.
        val activity = open(end + 86_400_000L, end)
        val startField = activity.findViewById<DateFieldView>(R.id.start_date_field)
        waitFor("the dates") { startField.text.isNotEmpty() }

        shadowOf(activity).clickMenuItem(R.id.okItem)
        // The search covers top-level fragments and one level of their child fragments for any
        // dialog fragment.
        waitFor("the error") {
            activity.supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .any { it is DialogFragment }
        }
        // The page must still be open after the dialog shows, so OK did not finish it.
        assertFalse(activity.isFinishing)
    }
}
