/*
 * Opens the publish settings page through the root intent factory and works it through its views
 * only. The test waits for the first render, checks which label and value views are shown for each
 * setting, taps the second row's container, and waits for the visibility to swap. Pressing Done
 * finishes the page, and the result is read from the result intent.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecActivity
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task editor's publish settings page, opened from the intent that the root intent factory of
 * the Application's graph builds for its request: it shows the request's settings, a tap on a row
 * turns that setting over, and Done closes the page with the settings as they now stand.
 */
@RunWith(RobolectricTestRunner::class)
class TaskBeldeTecScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun aTappedSettingIsTurnedOverAndReturned() {
        // Notifications start on and privacy starts off, so the two rows begin in opposite states.
        val request = TaskBeldeTecRequest(areEmailNotificationsEnabled = true, isPrivate = false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskBeldeTecActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TaskBeldeTecActivity::class.java, intent).setup().get()

        // The value view going GONE is taken as the sign that the request's settings have been
        // rendered.
        waitFor("the settings") { activity.findViewById<View>(R.id.secondValue).visibility == View.GONE }
        // In each row the label and the value show opposite visibility: the enabled notifications
        // row hides its label.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.firstLabel).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.secondLabel).visibility)

        // Tapping the second row's container, not a switch, turns privacy on.
        activity.findViewById<View>(R.id.secondContainer).performClick()
        waitFor("the task to turn private") { activity.findViewById<View>(R.id.secondValue).visibility == View.VISIBLE }
        // Once private, the second row swaps over, hiding its label and showing its value.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondLabel).visibility)

        shadowOf(activity).clickMenuItem(R.id.action_done)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Notifications come back unchanged, and only the tapped setting differs from the request.
        assertEquals(
            TaskBeldeTecResult(areEmailNotificationsEnabled = true, isPrivate = true),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }
}
