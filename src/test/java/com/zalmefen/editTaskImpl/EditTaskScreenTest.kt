package com.zalmefen.editTaskImpl

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.android.EditTaskActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The task editor, opened from the intent that the root intent factory builds for an edit request:
 * it loads the server's task and shows its fields in the form, laid out in the window (the phone's
 * value with room for it); a changed name is saved on the server and the editor closes.
 */
@RunWith(RobolectricTestRunner::class)
class EditTaskScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private var controller: ActivityController<EditTaskActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun showsTheServersTaskAndSavesAChangedName() {
        val me = store.addAccount("editor.customer@example.org", "secret", "Olga").also {
            it.verifiedPhone = "+79990001133"
            store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val task = store.addTask(me.id, "Fix the tap").also { TaskEndpoints.extrasOf(store).of(it).price = 1500 }
        val request = EditTaskRequest.EditTask(1, 1, task.id, showSuccessScreen = false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(EditTaskActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(EditTaskActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val name = activity.findViewById<TextFieldView>(R.id.inputField)
        waitFor("the task's name") { name.text?.toString() == "Fix the tap" }
        for (id in listOf(R.id.inputField, R.id.notesField, R.id.counterText, R.id.mainButtonGroup)) {
            val field = activity.findViewById<View>(id)
            assertTrue(activity.resources.getResourceEntryName(id), field.width > 0 && field.height > 0 && field.getGlobalVisibleRect(Rect()))
        }
        // The phone's one line fits between the paddings that leave its title room above it.
        val phone = activity.findViewById<TextView>(R.id.fourthField)
        waitFor("the phone laid out") { phone.text.startsWith("+7") && !phone.isLayoutRequested }
        assertTrue(phone.height - phone.paddingTop - phone.paddingBottom >= phone.textSize)

        // The name reaches the editor's state on a background thread, and a render of an earlier
        // state may still come and set the old name back: it is typed until the field keeps it.
        var kept = 0
        waitFor("the changed name to stay") {
            if (name.text?.toString() != "Fix the dripping tap") { name.text = "Fix the dripping tap"; kept = 0 } else kept++
            kept >= 50
        }
        activity.findViewById<View>(R.id.mainButtonGroup).performClick()
        waitFor("the saved name") { store.tasks.any { it.id == task.id && it.title == "Fix the dripping tap" } }
        waitFor("the editor to close") { activity.isFinishing }
    }
}
