/*
 * Opens the push permission screen from the intent the root intent factory builds for a
 * PushPermissionRequest, then reads its Compose UI through semantics rather than views.
 * composeRoots finds every Compose root under the decor view, all flattens each semantics tree,
 * nodes joins the trees, and texts collects text from a node and the nodes below it. The test
 * grants POST_NOTIFICATIONS before running the button's click action, then checks which activity
 * was started next and that shouldRequest stays false once the permission is denied.
 */
package com.zalmefen.pushPermissionImpl

import android.Manifest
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
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.profileSettingsImpl.android.ProfileSettingsActivity
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.pushPermissionImpl.android.PushPermissionActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push permission step that the sign-in asks for (PushPermissionRequest, through the navigator
 * the navigation installer registers): its button asks the system for the permission, and the
 * answer opens the request that follows and keeps the step from being asked again.
 */
@RunWith(RobolectricTestRunner::class)
class PushPermissionScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A depth-first search. A view that is itself a ViewRootForTest is returned without searching
     * its children, and a leaf that is neither gives nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists this node and all its descendants in pre-order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree, so every node keeps only its own text and actions.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node without Text adds an empty list, so a node matches any label held by a node below it.
     */
    private fun SemanticsNode.texts() = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Runs twenty rounds, each advancing the main looper by 20 ms and then sleeping 20 ms so
     * background work can post back. That is about 400 ms of looper time in all, and no condition
     * is checked.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun allowingNotificationsOpensTheNextScreen() {
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, PushPermissionRequest(ProfileSettingsRequest, null))!!
        assertEquals(PushPermissionActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PushPermissionActivity::class.java, intent).setup().get()
        idle()
        val root = activity.window.decorView
        // The failure message is the list of every text found.
        assertTrue(nodes(root).flatMap { it.texts() }.toString(), "Turn on notifications" in nodes(root).flatMap { it.texts() })
        assertTrue(AppComponent.get().analytics.shouldRequest())

        // Granted before the click, so the permission is already held when the button's action
        // runs.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Picks a clickable node whose own text, or a descendant's, equals "Turn on". If there is
        // none, first throws.
        val button = nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Turn on" in it.texts() }
        // Runs the OnClick semantics action directly instead of dispatching a touch.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // nextStartedActivity takes the head of the shadow's queue of started activities. A null
        // there fails the assertion.
        assertEquals(ProfileSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Even with the permission taken back later, the step is not asked for again.
        shadowOf(application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(AppComponent.get().analytics.shouldRequest())
    }
}
