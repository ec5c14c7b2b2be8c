/*
 * Drives the navigation menu's "my tasks as creator" action through a real NavigationMenuActivity
 * against ServerStandIn, signing in a fresh account per test and seeding its tasks in the store
 * before the activity is built. Each test polls the main looper through waitFor until the page's
 * views are both shown and laid out with a non-zero size. It then checks the row texts and that a
 * tap starts TasksListActivity. The customer test reads itemsList, while the two executor tests
 * select tab 0 first and read categoriesList or the page's empty text.
 */
package com.zalmefen.myTasksImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.material.tabs.TabLayout
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.tasksListImpl.android.TasksListActivity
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

/**
 * My tasks, which the navigation menu opens (here for its "my tasks as creator" action, the
 * MyTasksRequest that the fragment factory maps): the customer page lists the signed-in user's
 * tasks by status from the server stand-in's statistic, laid out by its window; a row opens the
 * tasks of its status.
 */
@RunWith(RobolectricTestRunner::class)
class MyTasksScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private var controller: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        // Null when a test fails before it builds the activity; idling afterwards runs whatever
        // the destroy posted to the main looper before the next test starts.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // 400 rounds move the main looper's clock by 400 × 20 ms = 8 s and sleep about 8 s of real
        // time for background work; only then does the call throw.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theCustomerPageShowsTheUsersTasksByStatus() {
        val me = server.store.addAccount("my.tasks@example.org", "secret", "Nina").also { server.store.signIn(it) }
        // Written before the activity is built, as in each test here.
        AppComponent.get().settingsStore.duration = me.id
        // This single open task is what makes the row read "Open" with "1 task" and the title read
        // "1 task created".
        server.store.addTask(me.id, "Paint a fence")
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowMyTasksAsCreator)
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        val activity = controller!!.get()

        // The window lays the page out as the main looper idles: the rows show with a size.
        var row: CellCommentView? = null
        waitFor("the customer page's rows") {
            val list = activity.findViewById<RecyclerView>(R.id.itemsList)
            // Stays null until the adapter has bound its first child, so the condition simply
            // polls again.
            row = list?.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById(R.id.commentView)
            // Being inflated isn't enough: the row must be shown and measured, or the click below
            // would hit an unlaid view.
            row?.let { it.isShown && it.width > 0 && it.height > 0 } == true
        }
        assertEquals("Open", row!!.text.toString())
        assertEquals("1 task", row!!.comment)
        // The count summary is read from the view with id emptyText.
        val title = activity.findViewById<TextView>(R.id.emptyText)
        assertEquals("1 task created", title.text.toString())
        assertTrue(title.isShown && title.height > 0)

        // The row opens the user's tasks of that status.
        row!!.performClick()
        var started: Intent? = null
        // The start can be recorded on the activity's shadow or on the application's depending on
        // which context started it; nextStartedActivity consumes the intent, so each poll looks at
        // both.
        waitFor("the status list") { started = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; started != null }
        assertEquals(TasksListActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun theExecutorTabListsTheJobsByStatus() {
        val me = server.store.addAccount("my.chosen@example.org", "secret", "Ivan").also { server.store.signIn(it) }
        // Both executor-tab tests give the account a verified phone before opening the menu.
        me.verifiedPhone = "+79990001144"
        val other = server.store.addAccount("my.customer@example.org", "secret", "Olga")
        // The task belongs to the other account, with this user as its executor in state
        // "InProgress"; that gives the single row "In progress" with "1 task".
        server.store.addTask(other.id, "Walk the dog").apply { executorId = me.id; hasExecutor = true; state = "InProgress" }
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowMyTasksAsCreator)
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // Tab 0 is only selected once the tab layout is shown and already holds it.
        waitFor("the executor tab") { activity.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.isShown }?.getTabAt(0) != null }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()

        // The jobs section lays out its row by state, which opens the executor's tasks of that state.
        var item: View? = null
        waitFor("the executor page's rows") {
            item = activity.findViewById<RecyclerView>(R.id.categoriesList)?.takeIf { it.childCount > 0 }?.getChildAt(0)
            item?.let { it.isShown && it.width > 0 && it.height > 0 } == true
        }
        val row = item!!.findViewById<CellCommentView>(R.id.commentView)
        // Comparing a pair reports both the status and the count in a single failure.
        assertEquals("In progress" to "1 task", row.text.toString() to row.comment)
        item!!.performClick()
        var started: Intent? = null
        waitFor("the jobs list") { started = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; started != null }
        assertEquals(TasksListActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun theExecutorTabShowsItsEmptyText() {
        val me = server.store.addAccount("my.jobs@example.org", "secret", "Ivan").also { server.store.signIn(it) }
        me.verifiedPhone = "+79990001133"
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowMyTasksAsCreator)
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        val activity = controller!!.get()
        waitFor("the executor tab") { activity.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.isShown }?.getTabAt(0) != null }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()

        // The page is made while the pager lays out; its empty text shows with a size.
        val found = ArrayList<View>()
        waitFor("the executor page's empty text") {
            // findViewsWithText appends to the list, so each poll starts from empty.
            found.clear()
            // The whole decor view is searched because the page is built inside the pager; a
            // TextView matches when its text contains the phrase, ignoring case.
            activity.window.decorView.findViewsWithText(found, "You have no tasks as an executor yet", View.FIND_VIEWS_WITH_TEXT)
            found.any { it.isShown && it.width > 0 && it.height > 0 }
        }
        // "Find tasks" shows beside it.
        assertTrue(activity.findViewById<TextView>(R.id.footerText).run { isShown && height > 0 && text.toString() == "Find tasks" })
    }
}
