package com.zalmefen.verificationImpl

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
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationSimplified.VerificationRequest
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ServerStandIn

/**
 * The verification as the navigation menu and the task card open it (VerificationRequest through
 * the root intent factory): the form loads and the onboarding page shows; Start goes on to the
 * personal-information page (step 1 of 5 in the top bar).
 *
 * The onboarding page loops its animation for as long as it shows (Int.MAX_VALUE iterations).
 * Robolectric's choreographer by default moves the clock on to each frame it is asked for, so
 * setup() and idle() would run its frames without end; here frames wait for the clock, which
 * waitFor moves on.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<VerificationActivity>? = null

    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Before
    fun framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: VerificationActivity) = composeRoots(activity.window.decorView)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts(activity: VerificationActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that holds [text] (a button merges its label into itself). */
    private fun click(activity: VerificationActivity, text: String) {
        val node = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(what: String, activity: VerificationActivity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${texts(activity)}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The form is the signed-in user's: a user signs in first. */
    private fun open(email: String): VerificationActivity {
        val user = server.store.addAccount(email, "secret", "Павел").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = user.id
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, VerificationRequest())!!
        assertEquals(VerificationActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        return controller!!.get()
    }

    @Test
    fun requestOpensTheOnboardingPage() {
        val activity = open("verification.screen@example.org")
        waitFor("the onboarding page", activity) { "Confirm your details to start working" in texts(activity) }
    }

    @Test
    fun startOpensThePersonalInformationPage() {
        val activity = open("verification.start@example.org")
        waitFor("the onboarding page", activity) { "Start" in texts(activity) }
        click(activity, "Start")
        waitFor("the personal information page", activity) { "Step 1 of 5" in texts(activity) }
    }
}
