package com.zalmefen.cancelTaskImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.cancelTaskImpl.android.CancelTaskActivity
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FinishTaskEndpoints
import stubs.server.ServerStandIn

/**
 * The cancel task screen, opened from the intent that the root intent factory builds for its
 * request: Cancel stays off until the reason has ten characters, then the task is cancelled on the
 * server with that reason and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class CancelTaskScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Runs at most 400 rounds, each advancing the main looper by 20 ms before checking. The limit
     * is roughly 8 s of looper time, plus 8 s of sleeps, before error() throws
     * IllegalStateException.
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
    fun theOwnerCancelsTheTaskWithAReasonOfTenCharacters() {
        val store = server.store
        val me = store.addAccount("vera@example.org", "secret51", "Vera").also { store.signIn(it) }
        // The task is created for the signed-in account, so that account is its owner.
        val task = store.addTask(me.id, "Move a sofa")
        StartSession.load(me.id, "msid-${me.id}")

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, CancelTaskRequest(task.id))!!
        assertEquals(CancelTaskActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(CancelTaskActivity::class.java, intent).setup()
        val activity = controller.get()

        val reason = activity.findViewById<EditText>(R.id.cancelText)
        val cancel = activity.findViewById<Button>(R.id.button)
        // "Too late" has 8 characters, two short of ten, so Cancel has to stay off.
        reason.setText("Too late")
        // Advancing 300 ms lets any enabling posted with a delay run before the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(cancel.isEnabled)
        // "Found someone else" has 18 characters, enough to turn Cancel on.
        reason.setText("Found someone else")
        waitFor("Cancel to turn on") { cancel.isEnabled }

        cancel.performClick()
        waitFor("the task to be cancelled") { task.state == "Canceled" }
        assertEquals("Found someone else", FinishTaskEndpoints.extrasOf(store).cancelReasons[task.id])
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
