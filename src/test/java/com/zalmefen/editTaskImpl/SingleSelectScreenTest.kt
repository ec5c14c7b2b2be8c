/*
 * Opens the single-select page through the root intent factory and checks it against its request.
 * Rows are bound asynchronously, so the test pumps the paused main looper until both choices
 * exist. It then reads each row's text and radio state, taps the second row, and waits for the
 * activity to finish. The chosen id is then read back from the serialized result.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectActivity
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task editor's single-select page, opened from the intent that the root intent factory of the
 * Application's graph builds for its request: the request's choices are listed with its selection
 * checked, and a tapped choice closes the page with that choice's id.
 */
@RunWith(RobolectricTestRunner::class)
class SingleSelectScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each of up to 400 rounds advances the main looper by 20 ms, checks the condition, and sleeps
     * 20 ms of real time. This gives roughly 8 s of looper time before the test fails with the
     * message naming what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theTappedChoiceIsReturned() {
        val request = SingleSelectRequest(
            title = "Where",
            itemList = listOf(SingleSelectRequest.Item(1, "At my place"), SingleSelectRequest.Item(2, "Online")),
            selectedItemId = 1
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(SingleSelectActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SingleSelectActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.listView)
        waitFor("the choices") { (list.adapter?.itemCount ?: 0) == 2 }
        // The rows are taken from the laid-out children, which assumes both choices fit on screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val texts = rows.map { it.findViewById<TextView>(R.id.subtitle_text_view).text.toString() }
        // Each row's radio button reflects selectedItemId, so only the row for id 1 should start
        // checked.
        val checked = rows.map { it.findViewById<RadioButton>(R.id.radio_button).isChecked }
        assertEquals(listOf("At my place", "Online"), texts)
        assertEquals(listOf(true, false), checked)
        assertEquals("Where", activity.title.toString())

        // Tapping the whole row is enough to close the page; no OK is pressed.
        rows[1].performClick()
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the item id, 2, not the row position, 1.
        assertEquals(SingleSelectResult(2), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
