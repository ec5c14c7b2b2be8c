package com.zalmefen.torteDor.feed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn

/**
 * The feed (the navigation menu opened for its task browser): the task list shows the server
 * stand-in's open tasks of other users.
 */
@RunWith(RobolectricTestRunner::class)
class TellaNexScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theFeedListsTheServersOpenTasks() {
        val me = server.store.addAccount("feed.screen@example.org", "secret", "Nina").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.screen.owner@example.org", "secret", "Ivan")
        server.store.addTask(owner.id, "Paint the fence")
        server.store.addTask(owner.id, "Walk the dog")
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowTellaNex())
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        val root = controller!!.get().window.decorView

        var shown = emptyList<String>()
        waitFor {
            root.measure(exactly(1080), exactly(1920))
            root.layout(0, 0, 1080, 1920)
            shown = texts(root)
            "Paint the fence" in shown && "Walk the dog" in shown
        }
        assertTrue(shown.toString(), "Paint the fence" in shown && "Walk the dog" in shown)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }
}
