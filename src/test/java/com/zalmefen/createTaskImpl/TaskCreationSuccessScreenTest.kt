/*
 * Opens the task-creation success screen for a task made in the wizard, routing the request
 * through the root intent factory the way the wizard does. It clicks the screen's button and
 * collects the class names of the activities started from any context. It expects the task card
 * and the navigation menu in either order.
 */
package com.zalmefen.createTaskImpl

import android.app.Application
import com.zalmefen.taskCardImpl.android.TaskCardActivity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The task-creation success screen, opened as the wizard opens it (TaskCreationSuccessRequest
 * through the root intent factory): its button after a task made in the wizard opens the
 * navigation menu on task creation, with the new task's card on top.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCreationSuccessScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Test
    fun theButtonAfterTheWizardOpensTheMenuOnTaskCreation() {
        val request = TaskCreationSuccessRequest(subcategoryId = 11, taskId = 501, creationSource = CreationSource.TASK_WIZARD)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        // Checks that the factory maps the request to the success activity before the test builds
        // it.
        assertEquals(TaskCreationSuccessActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TaskCreationSuccessActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.thirdText).performClick()
        val started = mutableListOf<String>()
        val end = System.currentTimeMillis() + 15_000
        // Stops at two started activities or after 15 seconds; a timeout does not fail here, but
        // the assertion below then fails with fewer names.
        while (started.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Reads the application shadow, so starts fired from any context are caught, not only
            // those from this activity.
            shadowOf(application).nextStartedActivity?.let { started += it.component?.className.orEmpty() }
            Thread.sleep(20)
        }
        // Both lists are sorted, so the order of the two starts does not matter.
        assertEquals(listOf(TaskCardActivity::class.java.name, NavigationMenuActivity::class.java.name).sorted(), started.sorted())
    }
}
