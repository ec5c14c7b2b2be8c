package com.zalmefen.createTaskImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.createTaskImpl.byCategory.android.CreateTaskByCategoryActivity
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The signed-in start of a user who is not verified: the navigation menu opens its default
 * screen, task creation (CreateTaskRequest, mapped by CreateTaskFragmentNavigator to the start
 * page without onboarding); the page's "choose a category" opens task creation by category.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCreationStartScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun anUnverifiedUserStartsOnTaskCreationAndCanChooseACategory() {
        val account = server.store.addAccount("starter@example.org", "secret", "Starter").also { server.store.signIn(it) }
        StartSession.load(account.id, "msid-${account.id}")
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().get()

        val root = activity.window.decorView
        var choose: TextView? = null
        waitFor("the task-creation start page") {
            (root as ViewGroup).let { group -> lists(group).forEach { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
            choose = find(root, application.getString(R.string.create_task_start_subtitle))
            choose != null
        }
        choose!!.performClick()
        var started: Intent? = null
        waitFor("task creation by category") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(CreateTaskByCategoryActivity::class.java.name, started?.component?.className)
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
