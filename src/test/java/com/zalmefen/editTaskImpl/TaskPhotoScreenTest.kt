package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoActivity
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The task photo page, opened from the intent that the root intent factory builds for its request:
 * it shows the request's photos; a tapped photo is selected and the delete row shows; once the
 * confirmation is answered, the selected photo is deleted on the server and leaves the grid; closing
 * returns the photos left.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPhotoScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * Held so that tearDown can destroy the page; it stays null if a test fails before building
     * it.
     */
    private var controller: ActivityController<TaskPhotoActivity>? = null

    @After
    fun tearDown() {
        // Destroys the page after each test so its activity does not outlive the test.
        controller?.destroy()
    }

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

    @Test
    fun showsThePhotosDeletesTheSelectedOneAndReturnsTheRest() {
        val me = store.addAccount("task.photo@example.org", "secret", "Fotina").also { store.signIn(it) }
        // Both contents are owned by the signed-in account, and their ids come from the store's
        // own counter.
        val first = Store.Content(store.nextId(), me.id).also { store.contents += it }
        val second = Store.Content(store.nextId(), me.id).also { store.contents += it }
        // The first two arguments are passed as given; the test only checks the photo ids.
        val request = TaskPhotoRequest(41L, "session-1", listOf(first.id, second.id))
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskPhotoActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TaskPhotoActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val grid = activity.findViewById<RecyclerView>(R.id.itemsRecycler)
        // The view with the id emptyText acts as the delete row here: it starts hidden and appears
        // once a photo is selected.
        val delete = activity.findViewById<View>(R.id.emptyText)

        waitFor("the photos") { (grid.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.GONE, delete.visibility)

        // findViewHolderForAdapterPosition returns null if position 0 is not laid out, so the !!
        // fails fast in that case.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the delete row") { delete.visibility == View.VISIBLE }
        delete.performClick()
        // The positive button is clicked only after the latest dialog reports that it is showing.
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The grid drops to one item only after the deletion has gone through.
        waitFor("the deletion") { grid.adapter?.itemCount == 1 }
        assertEquals(listOf(second.id), store.contents.filter { it.ownerId == me.id }.map { it.id })

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result lists just the remaining id, matching what is left on the server.
        assertEquals(TaskPhotoResult(listOf(second.id)), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
