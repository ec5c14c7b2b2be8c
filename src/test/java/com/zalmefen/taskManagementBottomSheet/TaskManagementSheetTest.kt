/*
 * Checks the task management sheet opened from the intent that the root intent factory builds for
 * a TaskManagementBottomSheetRequest. Each test seeds the shared ServerStandIn store, starts the
 * resolved activity and finds Compose content by walking the view tree for ViewRootForTest roots.
 * It then reads their unmerged semantics nodes. One test checks the listed tasks and their order,
 * then invokes an Offer click until the store records the invitation. The other test expects only
 * the "No tasks" heading.
 */
package com.zalmefen.taskManagementBottomSheet

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.taskManagementBottomSheet.android.TaskManagementBottomSheetActivity
import com.zalmefen.taskManagementBottomSheet.api.ActionTaskState
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.taskExtras

/**
 * The task management sheet as the program opens it: its request through the root intent factory
 * of the Application's graph; the sheet lists the customer's open tasks from the server stand-in
 * and its Offer button invites the executor to the task; with no open task it is headed "No tasks".
 */
@RunWith(RobolectricTestRunner::class)
class TaskManagementSheetTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    init {
        // Runs on each test instance, so every test starts with the application pointed at the
        // shared server.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Searches the view tree depth-first and returns every Compose root in child order; views that
     * are neither roots nor groups add nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the node and all its descendants in pre-order, so earlier parts of the screen come
     * first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree so that each Text stays on its own node instead of being merged into
     * a clickable parent.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node's Text property is a list, so a single node can add several strings.
     */
    private fun texts(root: View) = nodes(root).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Uses a 15 s wall-clock deadline and throws an IllegalStateException naming what it waited
     * for. A condition that already holds returns before the looper is advanced.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun offerSheetListsTheOpenTasksAndInvitesTheExecutor() {
        val me = store.addAccount("tm.customer@example.org", "secret", "Vera").also { store.signIn(it) }
        val executor = store.addAccount("tm.executor@example.org", "secret", "Ivan")
        val task = store.addTask(me.id, "Paint the fence")
        // The second task is added last, and waiting for its title means the whole list has
        // arrived.
        store.addTask(me.id, "Mend the roof")

        val request = TaskManagementBottomSheetRequest(ActionTaskState.CAN_OFFER_TASK, executor.id)
        // The !! fails the test if the factory gives no intent for this request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskManagementBottomSheetActivity::class.java.name, intent.component?.className)
        val root = Robolectric.buildActivity(TaskManagementBottomSheetActivity::class.java, intent).setup().get()
            .window.decorView

        waitFor("the tasks") { "Mend the roof" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "Offer your tasks" in shown)
        // Keeps only the two titles in the order shown, so the check covers both their order and
        // that each appears exactly once.
        assertEquals(listOf("Paint the fence", "Mend the roof"), shown.filter { it == "Paint the fence" || it == "Mend the roof" })

        // The first task's Offer button: the stand-in records the executor as invited to it.
        val offer = nodes(root).first { node ->
            SemanticsActions.OnClick in node.config &&
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Offer" } } ||
                SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Offer" }
        }
        // Calls the click action directly, and the !! fails if the action carries no lambda.
        offer.config[SemanticsActions.OnClick].action!!.invoke()
        // The invited map is keyed by task id, and orEmpty covers a task that has no invitations
        // yet.
        waitFor("the invitation") { store.taskExtras.invited[task.id].orEmpty().contains(executor.id) }
    }

    @Test
    fun aCustomerWithNoOpenTaskSeesNoTasksAsTheHeading() {
        // No task is added for this account, which is what leaves the sheet without tasks.
        store.addAccount("tm.idle@example.org", "secret", "Olga").also { store.signIn(it) }
        val executor = store.addAccount("tm.idle.executor@example.org", "secret", "Petr")

        val request = TaskManagementBottomSheetRequest(ActionTaskState.CAN_OFFER_TASK, executor.id)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val root = Robolectric.buildActivity(TaskManagementBottomSheetActivity::class.java, intent).setup().get()
            .window.decorView

        waitFor("the heading") { texts(root).isNotEmpty() }
        // The whole screen must contain exactly this one text.
        assertEquals(listOf("No tasks"), texts(root))
    }
}
