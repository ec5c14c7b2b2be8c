package com.zalmefen.createTaskImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.createTaskImpl.byCategory.android.CreateTaskByCategoryActivity
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoActivity
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingPlaceholderView
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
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
import stubs.server.GraphEndpoints
import stubs.server.ServerStandIn

/**
 * The signed-in start of a user who is not verified: the navigation menu opens its default
 * screen, task creation (CreateTaskRequest, mapped by CreateTaskFragmentNavigator to the start
 * page, without onboarding unless the server puts the user in the onboarding experiment's
 * `with_onboarding` group); the page's "choose a category" opens task creation by category.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCreationStartScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<NavigationMenuActivity>? = null

    @After
    fun tearDown() {
        screen?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        val (activity, page) = start(emptyMap())
        assertTrue(page is TelroVanCreatingTaskFragment)
        assertOpensByCategory(activity)
    }

    @Test
    fun theOnboardingExperimentGivesTheOnboardingStartPage() {
        val (activity, page) = start(mapOf("main_screen_onboarding_android" to "with_onboarding"))
        assertTrue(page is StartCreatingWithOnboardingFragment)
        assertOpensByCategory(activity)
    }

    /**
     * The start page's field types, one by one, the letters of a sample the server's suggest
     * placeholders give (the titles of the latest tasks posted); a tap on it opens the suggestions.
     */
    @Test
    fun thePlaceholderFieldTypesTheServersSamplesAndOpensTheSuggestions() {
        server.store.addTask(server.store.nextId(), "Walk the dog twice")
        val (activity, _) = start(emptyMap())
        val placeholder = views(activity.window.decorView).filterIsInstance<TelroVanCreatingPlaceholderView>().single()
        val field = placeholder.binding.inputEditText
        val samples = server.store.tasks.map { application.getString(R.string.placeholder_template, it.title) }
        // A sample is typed a letter every ~80 ms and stands a minute before the next: the clock runs a second a step.
        var steps = 0
        while (field.text.toString() !in samples) {
            check(steps++ < 200) { "no server sample typed: '${field.text}' (field ${placeholder.width} px)" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }

        field.performClick()
        var started: Intent? = null
        waitFor("the suggestions") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(SoltaZoActivity::class.java.name, started?.component?.className)
    }

    /** Signs a new user in (the server putting it in the given experiment groups), starts its session and the menu. */
    private fun start(groups: Map<String, String>): Pair<NavigationMenuActivity, Fragment?> {
        val account = server.store.addAccount("starter${groups.size}@example.org", "secret", "Starter").also { server.store.signIn(it) }
        GraphEndpoints.state(server.store).assignedGroups[account.id] = groups
        StartSession.load(account.id, "msid-${account.id}")
        AppComponent.get().settingsStore.duration = account.id
        val intent = NavigationMenuActivity.createIntent(application, NavigationMenuRequest(clearBackStack = true))
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().also { screen = it }.get()
        waitFor("the task-creation start page") {
            find(activity.window.decorView, application.getString(R.string.create_task_start_subtitle)) != null
        }
        return activity to fragments(activity.supportFragmentManager).firstOrNull { it.view?.let { view -> find(view, application.getString(R.string.create_task_start_subtitle)) } != null }
    }

    /** The page's "choose a category" opens task creation by category. */
    private fun assertOpensByCategory(activity: NavigationMenuActivity) {
        find(activity.window.decorView, application.getString(R.string.create_task_start_subtitle))!!.performClick()
        var started: Intent? = null
        waitFor("task creation by category") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(CreateTaskByCategoryActivity::class.java.name, started?.component?.className)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { fragments(it.childFragmentManager) + it }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
}
