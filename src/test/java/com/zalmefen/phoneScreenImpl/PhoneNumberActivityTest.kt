package com.zalmefen.phoneScreenImpl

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
import com.zalmefen.R
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.android.PhoneNumberActivity
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel
import com.zalmefen.phoneScreenImpl.presentation.ScreenEvent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The phone number page as the profile and the task card open it (PhoneNumberRequest through the
 * root intent factory): it shows the request's number with the done action, which hides while the
 * typed number is the profile's verified one; with no profile to read it shows the error and
 * loads again on retry.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    /**
     * Set by open so destroy can tear down the last started activity; it stays null in a test that
     * opened nothing, and the safe calls then skip the teardown.
     */
    private var opened: ActivityController<PhoneNumberActivity>? = null

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    @After
    fun destroy() {
        opened?.pause()?.stop()?.destroy()
        // Runs the work the teardown posted to the main looper, so it does not spill into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects Compose roots depth first; a root is returned without looking inside it, and any
     * other leaf view yields nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the node and all its descendants in preorder.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree, so each text is a separate entry instead of being folded into a
     * parent's merged semantics; nodes without Text add nothing.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Polls until condition holds, checking it before each round, so an already true condition
     * returns at once. Each round moves the main looper's clock 20 ms and runs what is due, then
     * sleeps 20 ms of real time so background work can progress. After 15 s of wall time, check
     * throws IllegalStateException naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun signIn(account: Store.Account) {
        store.signIn(account)
        // The app's settings store also receives the account id, alongside the store's own
        // sign-in.
        AppComponent.get().settingsStore.duration = account.id
    }

    private fun open(number: String?): Pair<PhoneNumberActivity, PhoneNumberViewModel> {
        val request = PhoneNumberRequest(number, R.string.phone_number_title)
        // The non-null assertion fails the test if the factory gives no intent for this request;
        // the next line also pins which activity the intent targets.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(PhoneNumberActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PhoneNumberActivity::class.java, intent).setup().also { opened = it }.get()
        // The tests then drive the screen through this model's handleEvent instead of typing into
        // the field.
        return activity to ViewModelProvider(activity)[PhoneNumberViewModel::class.qualifiedName!!, PhoneNumberViewModel::class.java]
    }

    @Test
    fun requestOpensTheNumberAndTheDoneActionHidesForTheVerifiedOne() {
        store.addAccount("phone-number@example.org", "secret71", "Ivan").also {
            // The number passed in the request differs from this verified one, so the done action
            // starts out visible.
            it.verifiedPhone = "+79991234567"
            signIn(it)
        }
        val (activity, model) = open("+7 (999) 765-43-21")
        val root = activity.window.decorView
        waitFor("the form") { "Enter your phone number" in texts(root) && "Done" in texts(root) }

        // Typed without the plus, these are the digits of the verified number, and the done action
        // is expected to hide.
        model.handleEvent(ScreenEvent.OnPhoneNumberChanged("79991234567"))
        waitFor("the done action to hide") { "Done" !in texts(root) }

        model.handleEvent(ScreenEvent.OnPhoneNumberChanged("79990001122"))
        waitFor("the done action to come back") { "Done" in texts(root) }
    }

    @Test
    fun withoutAProfileTheErrorShowsAndRetryLoadsTheForm() {
        // No account is signed in, so the profile cannot be read and the error with its retry
        // shows.
        store.currentAccountId = null
        val (activity, model) = open(null)
        val root = activity.window.decorView
        waitFor("the error") { "Try again" in texts(root) }

        // Signing in only after the error shows that the retry loads again instead of reusing the
        // first failure.
        store.addAccount("phone-number-retry@example.org", "secret72", "Anna").also { signIn(it) }
        model.handleEvent(ScreenEvent.ReloadClickEvent)
        waitFor("the form") { "Enter your phone number" in texts(root) && "Try again" !in texts(root) }
    }
}
