/*
 * Opens FeedbackEditActivity from the intent that the app's root intent factory builds for a
 * FeedbackEditRequest, then drives it the way a user would. The error state and the finish arrive
 * asynchronously, so waitFor polls the main looper and raises an error naming what it waited for.
 * The test first taps the toolbar's ready item while the text is the four-character "Good",
 * expecting an error and no finish. It then enters a longer text, waits for the error to clear and
 * taps again, expecting RESULT_OK.
 */
package com.zalmefen.finishTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.TextAreaView
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditActivity
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feedback editor, opened from the intent that the root intent factory builds for its request:
 * it starts with the request's text, refuses a feedback shorter than ten characters (the field
 * shows the error) and returns a long enough one as its result.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackEditScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each try advances the main looper by 20 ms and then sleeps 20 ms of real time; after 400
     * tries, about 8 seconds of sleeping, it fails with the message.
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
    fun aShortFeedbackIsRefusedAndALongOneReturned() {
        val request = FeedbackEditRequest(title = "Your feedback", text = "Good")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(FeedbackEditActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FeedbackEditActivity::class.java, intent).setup().get()

        val textArea = activity.findViewById<TextAreaView>(R.id.textArea)
        val ready = activity.findViewById<View>(R.id.toolbar_item_text)
        // The request's title is shown in the view with the counter id.
        assertEquals("Your feedback", activity.findViewById<TextView>(R.id.counter).text.toString())
        assertEquals("Good", textArea.text)

        ready.performClick()
        waitFor("the error") { textArea.hasError }
        // The refused text leaves the screen open, because a result would finish the activity.
        assertFalse(activity.isFinishing)

        textArea.text = "Done on time, polite and careful"
        // The error clears as the new, longer text is entered, before the second tap.
        waitFor("the error to clear") { !textArea.hasError }
        ready.performClick()
        waitFor("the result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
