package com.zalmefen.myTasksImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * My tasks, which the navigation menu opens (here for its "my tasks as creator" action, the
 * MyTasksRequest that the fragment factory maps): the customer page lists the signed-in user's
 * tasks by status from the server stand-in's statistic.
 */
@RunWith(RobolectricTestRunner::class)
class MyTasksScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(what: String, condition: () -> Boolean) {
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
        AppComponent.get().settingsStore.duration = me.id
        server.store.addTask(me.id, "Paint a fence")
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowMyTasksAsCreator)
        )
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()

        var row: CellCommentView? = null
        waitFor("the customer page's rows") {
            val list = activity.findViewById<RecyclerView>(R.id.itemsList)
            list?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
            row = list?.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById(R.id.commentView)
            row != null
        }
        assertEquals("Open", row!!.text.toString())
        assertEquals("1 task", row!!.comment)
        assertEquals("1 task created", activity.findViewById<TextView>(R.id.emptyText).text.toString())
    }
}
