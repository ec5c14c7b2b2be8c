package com.zalmefen.ixtaRoImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.android.IxtaRoActivity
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
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * About myself as my profile and the task card open it (IxtaRoRequest through the root intent
 * factory): the page shows the signed-in user's text and work experience from the server stand-in's
 * profile.
 */
@RunWith(RobolectricTestRunner::class)
class IxtaRoScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<IxtaRoActivity>? = null

    @After
    fun close() {
        // Walks the activity back through pause, stop and destroy in lifecycle order; the
        // controller is null when the test failed before setup, and then nothing is called.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Depth-first over the view tree; a view that is a Compose root is taken as is and not
     * searched further, since its content is read through semantics.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The node followed by all its descendants, parent before children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The unmerged tree keeps each text on its own node instead of folding it into a parent's
     * merged semantics.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node without the Text property yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * The condition is checked before any idling, so one already true returns at once; otherwise
     * each round advances the main looper 20 ms and sleeps 20 ms of wall-clock time for background
     * work, up to 15 seconds.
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
    fun theRequestShowsTheUsersTextAndExperience() {
        val me = server.store.addAccount("about.myself@example.org", "secret", "Olga").also { server.store.signIn(it) }
        // Points the app's stored setting at the signed-in account's id.
        AppComponent.get().settingsStore.duration = me.id
        // Three years of experience are expected to be drawn as "3 years".
        me.workExperience = 3
        ProfileEndpoints.state(server.store).profile(me.id).executorAbout = "I paint fences"

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, IxtaRoRequest)!!
        assertEquals(IxtaRoActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(IxtaRoActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val root = activity.window.decorView
        // The profile's text appearing shows the profile has loaded, so the remaining texts are
        // read only after it.
        waitFor("the profile's text") { nodes(root).any { "I paint fences" in it.texts() } }
        val shown = nodes(root).flatMap { it.texts() }
        // The failure message is the full list of drawn texts, showing what the page drew instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("About myself", "3 years", "Get a business status")))
    }
}
