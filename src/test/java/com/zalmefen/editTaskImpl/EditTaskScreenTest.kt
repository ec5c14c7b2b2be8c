package com.zalmefen.editTaskImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.android.EditTaskActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn

/**
 * The task editor, opened from the intent that the root intent factory builds for an edit request:
 * it loads the server's task and shows its fields in the form.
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
    fun showsTheServersTask() {
        val me = store.addAccount("editor.customer@example.org", "secret", "Olga").also {
            store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val task = store.addTask(me.id, "Fix the tap")
        val request = EditTaskRequest.EditTask(1, 1, task.id, showSuccessScreen = false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(EditTaskActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(EditTaskActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val name = activity.findViewById<TextFieldView>(R.id.inputField)
        waitFor("the task's name") { name.text?.toString() == "Fix the tap" }
    }
}
