/*
 * Opens the change-password screen from the intent the root intent factory builds, then drives it
 * through its view model instead of typing. Each SaveClickEvent goes straight to handleEvent.
 * Results are read back from the Compose semantics tree, from the activity's finishing state and
 * result code, and from the account's stored password. Helpers walk the view hierarchy to its
 * Compose roots, flatten their semantics nodes into the texts shown, and poll against a 15-second
 * real-time deadline.
 */
package com.zalmefen.changePasswordImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.changePassword.ChangePasswordRequest
import com.zalmefen.changePasswordImpl.android.ChangePasswordActivity
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordViewModel
import com.zalmefen.changePasswordImpl.presentation.PasswordChangeEvent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn

/**
 * The change password screen as the profile settings open it (ChangePasswordRequest through the
 * root intent factory): a valid new password is saved on the server stand-in and the screen closes
 * with success; a short, a weak or an unrepeated one is refused on the form and never sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    private var opened: ActivityController<ChangePasswordActivity>? = null

    /**
     * JUnit builds a new instance for each test method, so this runs before every test.
     */
    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    @After
    fun destroy() {
        // The safe calls skip teardown when a test never opened the screen; idling then runs the
        // work the lifecycle calls posted.
        opened?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stops at the first ViewRootForTest on each branch, the view hosting a Compose hierarchy, and
     * does not look inside it for more.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order list of a node followed by all its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree so each text node gives its own strings; nodes without a Text
     * property add nothing.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The condition is checked before each idle, so a condition that already holds returns at
     * once. Once 15 s of real time pass, check throws IllegalStateException naming what was
     * awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun open(): Pair<ChangePasswordActivity, ChangePasswordViewModel> {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, ChangePasswordRequest)!!
        assertEquals(ChangePasswordActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().also { opened = it }.get()
        // Waiting for a form label makes sure the screen has composed before any event is sent.
        waitFor("the form") { "Repeat password" in texts(activity.window.decorView) }
        // ViewModelProvider on the activity returns the instance already kept in its
        // ViewModelStore under the default key, which is the screen's own model if it was obtained
        // the same way.
        return activity to ViewModelProvider(activity)[ChangePasswordViewModel::class.java]
    }

    @Test
    fun requestOpensTheFormAndSaveChangesThePasswordOnTheServer() {
        val account = store.addAccount("change-password@example.org", "secret61", "Olga").also { store.signIn(it) }
        val (activity, model) = open()
        assertTrue("Change password" in texts(activity.window.decorView))

        // Both fields match and the value passes every rule the other test trips, so the request
        // goes to the server.
        model.handleEvent(PasswordChangeEvent.SaveClickEvent("Secret#2024", "Secret#2024"))

        waitFor("the screen to close") { activity.isFinishing }
        // Success is both a RESULT_OK finish and the new password stored on the server's account.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Secret#2024", account.password)
    }

    @Test
    fun invalidPasswordsShowTheirErrorsAndAreNotSent() {
        val account = store.addAccount("change-password-rules@example.org", "secret62", "Oleg").also { store.signIn(it) }
        val (activity, model) = open()
        val root = activity.window.decorView

        // "Sh0rt!" has 6 characters, below the 8 the error asks for.
        model.handleEvent(PasswordChangeEvent.SaveClickEvent("Sh0rt!", "Sh0rt!"))
        waitFor("the length error") { "At least 8 characters" in texts(root) }

        // Long enough but all lower case, so the capital letter rule trips; the prefix match
        // allows further wording after it.
        model.handleEvent(PasswordChangeEvent.SaveClickEvent("nocapital1", "nocapital1"))
        waitFor("the strength error") { texts(root).any { it.startsWith("Needs a capital letter") } }

        // Each value is valid on its own, but the repeat ends in 5 instead of 4.
        model.handleEvent(PasswordChangeEvent.SaveClickEvent("Secret#2024", "Secret#2025"))
        // Also requiring "New password" checks that the form itself is still on screen next to the
        // error.
        waitFor("the repeat error") { "Passwords do not match" in texts(root) && "New password" in texts(root) }

        // After three refusals nothing was sent: the screen stays open and the account keeps its
        // first password.
        assertFalse(activity.isFinishing)
        assertEquals("secret62", account.password)
    }
}
