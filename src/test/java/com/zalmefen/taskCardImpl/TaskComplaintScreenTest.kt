/*
 * Runs the complaint screen with Robolectric against the shared ServerStandIn. The test seeds a
 * signed-in author, a task owned by another account and two reasons, opens the screen from its
 * request, waits for the reasons, picks one by its label and sends. It then reads the store's
 * complaints list for the one whose objectId is the task's id.
 */
package com.zalmefen.taskCardImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.start.StartSession
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The task complaint screen, opened from the intent that the root intent factory of the
 * Application's graph builds for its request: the config's reasons are listed, Send stays off until
 * one is chosen, and the complaint reaches the server stand-in with the chosen reason's code.
 */
@RunWith(RobolectricTestRunner::class)
class TaskComplaintScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Up to 400 rounds of 20 ms looper time and a real 20 ms sleep, about 8 s in all, before
     * failing with what was awaited.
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
    fun theChosenReasonIsSentForTheTask() {
        val store = server.store
        val me = store.addAccount("irina@example.org", "secret41", "Irina").also { store.signIn(it) }
        // The task belongs to a second account, not to the signed-in one who complains.
        val owner = store.addAccount("oleg@example.org", "secret42", "Oleg")
        val task = store.addTask(owner.id, "Paint the fence")
        // The Store is shared by the run's tests: only this test's reasons are listed.
        store.undoneReasons.clear()
        store.undoneReasons += Store.UndoneReason(901, "Spam", 1)
        store.undoneReasons += Store.UndoneReason(902, "Fraud", 2)
        // Loads the session for the complaining account before the screen opens.
        StartSession.load(me.id, "msid-${me.id}")

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TaskComplaintRequest(task.id))!!
        assertEquals(TaskComplaintActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TaskComplaintActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val send = activity.findViewById<TextView>(R.id.titleText)
        // With reasons loaded but none chosen, Send must be off. Rows are waited for separately,
        // since the adapter can have items before the list lays them out.
        waitFor("the reasons") { (list.adapter?.itemCount ?: 0) >= 2 }
        assertFalse(send.isEnabled)
        waitFor("the rows") { list.childCount >= 2 }
        val fraud = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label).text == "Fraud" }
        fraud.performClick()
        waitFor("Send to turn on") { send.isEnabled }

        send.performClick()
        waitFor("the complaint") { store.complaints.any { it.objectId == task.id } }
        // single requires exactly one complaint for this task. The reason arrives as text, "902"
        // from the Fraud reason's id above, and 10 is the object type as stored.
        val sent = store.complaints.single { it.objectId == task.id }
        assertEquals(listOf(me.id, 10, "902"), listOf(sent.authorId, sent.objectType, sent.reason))
    }
}
