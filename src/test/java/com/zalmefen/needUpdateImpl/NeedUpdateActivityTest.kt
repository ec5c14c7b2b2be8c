/*
 * Opens NeedUpdateActivity as the update-required path does: NeedUpdateNavigator receives a
 * BackendError and starts an intent from the application. The helper takes that intent and builds
 * the activity from it, so the screen sees the navigator's extras. The soft-reminder code shows
 * the server's title and message and a working Later button. The required code falls back to the
 * app's own strings, hides Later, ignores Back and opens an external view intent on Update.
 */
package com.zalmefen.needUpdateImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.needUpdateImpl.android.NeedUpdateActivity
import com.zalmefen.sessionHandlingImpl.NeedUpdateNavigator
import com.zalmefen.types.BackendErrorType
import errors2.NetworkError
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The need-update screen as the app opens it when the server refuses the app's version: the
 * update-required listener asks the root intent factory for it (NeedUpdateNavigator, registered at
 * start). A soft reminder can be put off, a required update can't.
 */
@RunWith(RobolectricTestRunner::class)
class NeedUpdateActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Each call consumes the application's next started intent, so a call must come right after
     * the navigator starts the screen.
     */
    private fun open(code: BackendErrorType, title: String?, message: String?): AppCompatActivity {
        NeedUpdateNavigator(application, AppComponent.get().rootIntentFactory)
            .onUpdateRequired(NetworkError.BackendError(code.code, message, title))
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(NeedUpdateActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NeedUpdateActivity::class.java, intent).setup().get()
    }

    /**
     * Returns without failing after 250 rounds (12.5 s of looper time, about 5 s of real sleep),
     * so callers assert on their own; the Back check relies on that.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aSoftReminderShowsTheServersTextsAndLaterClosesItAfterTheVersionCheck() {
        val activity = open(BackendErrorType.APP_SHOULD_BE_UPDATED_ERROR, "New version", "Please update")

        assertEquals("New version", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Please update", activity.findViewById<TextView>(R.id.message).text.toString())
        val later = activity.findViewById<View>(R.id.laterButton)
        assertEquals(View.VISIBLE, later.visibility)

        later.performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRequiredUpdateHasNoLaterStaysOnBackAndUpdateOpensTheStore() {
        // With null title and message the screen must fall back to the string resources checked
        // below.
        val activity = open(BackendErrorType.APP_VERSION_DEPRECATED_ERROR, null, null)

        assertEquals(application.getString(R.string.need_update_title), activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(application.getString(R.string.need_update_message_required), activity.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.laterButton).visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        // The condition never comes true here, so this waits out the full 250 rounds before
        // asserting that the screen stayed open.
        waitFor { activity.isFinishing }
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.updateButton).performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        // Either action is accepted, so both a direct view intent and one wrapped in a chooser
        // pass.
        assertTrue(started?.action in listOf(Intent.ACTION_VIEW, Intent.ACTION_CHOOSER))
    }
}
