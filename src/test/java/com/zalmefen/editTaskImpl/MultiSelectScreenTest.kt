/*
 * Opens the multi-select page the same way the app would, through the root intent factory, and
 * drives it with simulated taps on the paused main looper. Each wait pumps the looper and sleeps
 * between checks, so rendering and result delivery can finish. The test checks the initial switch
 * states and the title, flips one row, presses back, and then reads the serialized result from the
 * finished activity's result intent.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.android.views.IconSwitchFieldView
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectActivity
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task editor's multi-select page, opened from the intent that the root intent factory of the
 * Application's graph builds for its request: each item is a switch set as the request says, a
 * tapped row turns its switch over, and going back returns the switched-on ids.
 */
@RunWith(RobolectricTestRunner::class)
class MultiSelectScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each of up to 400 rounds advances the main looper by 20 ms, checks the condition, then
     * sleeps 20 ms of real time. If the condition never holds, about 8 s of looper time has
     * passed, and the test fails with a message naming what it waited for.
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
    fun backReturnsTheSwitchedOnItems() {
        val request = MultiSelectRequest(
            screenTitle = "Extras",
            multiSelect = listOf(
                MultiSelectRequest.MultiSelectItem(1, "Loader", isChecked = true),
                MultiSelectRequest.MultiSelectItem(2, "Packing")
            )
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(MultiSelectActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MultiSelectActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.listView)
        // The adapter is asked for its count because rows are bound after setup, not during it.
        waitFor("the items") { (list.adapter?.itemCount ?: 0) == 2 }
        // The rows are read from the laid-out children, which assumes both fit on screen; each
        // cast fails if a row is not an IconSwitchFieldView.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as IconSwitchFieldView }
        // Item 1 arrives checked from the request, and item 2 takes its default unchecked state.
        assertEquals(listOf(true, false), rows.map { it.switchIsChecked })
        assertEquals("Extras", activity.title.toString())

        // Tapping the row container, not the switch itself, turns item 2 on.
        rows[1].findViewById<View>(R.id.rowContainer).performClick()
        // A fixed 600 ms of looper time lets the toggle settle before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // On this page it is back, not a menu item, that ends the page with a result.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT") as MultiSelectResult
        // The single-index field stays null on a multi-select result.
        assertEquals(null, result.selectedSingleIndex)
        // The ids are compared as a set, so their order in the result does not matter; both items
        // are now on.
        assertEquals(setOf(1, 2), result.selectedMultiIds.toSet())
    }
}
