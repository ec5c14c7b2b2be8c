/*
 * Checks the user's task list opened from the intent that the root intent factory builds for a
 * UserTasksRequest of created tasks. The test adds one task for a signed-in user in the shared
 * ServerStandIn store and confirms the intent targets TasksListActivity. It then polls the main
 * looper until the RecyclerView shows one row, and asserts that row's title and the activity's
 * title.
 */
package com.zalmefen.tasksListImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.android.TasksListActivity
import com.zalmefen.types.TasksListType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * A user's task list, opened from the intent that the root intent factory builds for the request
 * the profile asks for (its created tasks): it shows the user's tasks from the server stand-in,
 * titled as requested.
 */
@RunWith(RobolectricTestRunner::class)
class TasksListScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Evaluated for every test instance, so the application is pointed at the server before each
     * test.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Runs up to 400 rounds of 20 ms on the looper plus 20 ms of sleep, and throws an
     * IllegalStateException if the condition never holds.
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
    fun theCreatedTasksListShowsTheUsersTasks() {
        val me = server.store.addAccount("tasks.list@example.org", "secret", "Lev").also { server.store.signIn(it) }
        // Sets settingsStore.duration to the signed-in user's id before the screen starts.
        AppComponent.get().settingsStore.duration = me.id
        server.store.addTask(me.id, "Assemble a wardrobe")
        val request = UserTasksRequest(
            tasksListType = TasksListType.TASKS,
            taskFilter = UserTasksRequest.TaskFilter.TotalTasks,
            userId = me.id,
            toolbarTitle = "Created tasks",
            isCreated = true,
        )
        // The !! fails the test if the factory gives no intent for the request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TasksListActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TasksListActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Requires both the adapter's count and a laid-out child, so row 0 exists before its title
        // is read.
        waitFor("the tasks") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Assemble a wardrobe", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // The toolbar title passed in the request becomes the activity's title.
        assertEquals("Created tasks", activity.title.toString())
    }
}
