package com.zalmefen.phoneVerificationImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.android.VerifyPhoneNumberActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.Endpoints
import stubs.server.ServerStandIn

/**
 * The phone verification as the phone number page and the task card open it (VerifyPhoneNumberRequest
 * through the root intent factory): the code is sent on the server stand-in and the enter-code page
 * asks for it; the right code verifies the phone and closes with success, a wrong one shows the
 * server's error and verifies nothing.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneNumberActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    init {
        ServerStandIn.shared().pointAppAt(application)
        // While the resend countdown runs, its spinner animates without end and the looper never idles.
        store.phoneCodeRepeatInSeconds = 0
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Every semantics node of every Compose root under the view, in preorder; texts and typeCode
     * both search this list.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts(root: View) =
        nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Picks the first node in preorder that offers SetText, which the tests rely on being the code
     * field, and invokes that action with the whole code at once, as typing would. If no such node
     * exists, first throws NoSuchElementException.
     */
    private fun typeCode(root: View, code: String) {
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
    }

    /**
     * Held so destroy can end the screen and its view model; null when no screen was opened.
     */
    private var opened: ActivityController<VerifyPhoneNumberActivity>? = null

    private fun open(phone: String): VerifyPhoneNumberActivity {
        // The non-null assertion throws NullPointerException if the factory gives no intent for
        // this request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, VerifyPhoneNumberRequest(phone))!!
        assertEquals(VerifyPhoneNumberActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java, intent).setup().also { opened = it }.get()
    }

    /** The countdown's refresh loop runs on the IO dispatcher until the screen's view model is cleared. */
    @After
    fun destroy() {
        opened?.pause()?.stop()?.destroy()
        // Runs what the teardown posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
        // The store is shared by every test, so the repeat delay that init set to 0 goes back to
        // Endpoints.REPEAT_IN_SECONDS.
        store.phoneCodeRepeatInSeconds = Endpoints.REPEAT_IN_SECONDS
    }

    @Test
    fun theSentCodeVerifiesThePhoneAndClosesWithSuccess() {
        val account = store.addAccount("verify-phone@example.org", "secret81", "Petr").also { store.signIn(it) }
        val activity = open("+79995554433")
        val root = activity.window.decorView
        waitFor("the enter-code page") { texts(root).any { it.startsWith("We sent a code to") } }

        typeCode(root, store.phoneCodes.getValue("+79995554433").code)

        // The screen is expected to verify the code and finish on its own once the code is in,
        // with no button press.
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("+79995554433", account.verifiedPhone)
    }

    @Test
    fun theCodeOfTheReceivedSmsVerifiesThePhoneWithoutTyping() {
        val account = store.addAccount("verify-phone-sms@example.org", "secret83", "Ivan").also { store.signIn(it) }
        val activity = open("+79995554435")
        val root = activity.window.decorView
        waitFor("the enter-code page") { texts(root).any { it.startsWith("We sent a code to") } }

        // The SMS consent screen hands back the message that holds the code.
        val sms = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: ${store.phoneCodes.getValue("+79995554435").code}")
        // Passes 1001 as the request code with a successful result and the message as its data, as
        // the consent screen hands it back.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, sms)

        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("+79995554435", account.verifiedPhone)
    }

    @Test
    fun aSendThatFailsOffersARetryThatSendsTheCodeAgain() {
        store.addAccount("verify-phone-retry@example.org", "secret84", "Anna").also { store.signIn(it) }
        val server = ServerStandIn.shared()
        // Until the routes are reinstalled, every send of the code answers 500, so the screen
        // shows its error dialog.
        server.route("POST", "phones/sendverificationcode") { ServerStandIn.Answer.status(500) }
        // The finally block reinstalls the normal endpoints even if the wait times out, so later
        // tests and the retry below reach a working send.
        val activity = try {
            open("+79995554436").also { waitFor("the error's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true } }
        } finally {
            Endpoints.install(server)
        }
        // The dialog's content lives in its own window, so its decor view is searched instead of
        // the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The message lists every text found, showing what the dialog held if RETRY is missing.
        assertTrue(texts(dialog).toString(), "RETRY" in texts(dialog))
        // The retry is found by its neutralButton test tag and clicked through its OnClick
        // semantics action.
        nodes(dialog).first { it.config.getOrNull(SemanticsProperties.TestTag) == "neutralButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitFor("the enter-code page") { texts(activity.window.decorView).any { it.startsWith("We sent a code to") } }
        // A retry that succeeds keeps the screen open on the enter-code page.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWrongCodeShowsTheServersErrorAndVerifiesNothing() {
        val account = store.addAccount("verify-phone-wrong@example.org", "secret82", "Olga").also { store.signIn(it) }
        val activity = open("+79995554434")
        val root = activity.window.decorView
        waitFor("the enter-code page") { texts(root).any { it.startsWith("We sent a code to") } }

        // Every digit changes, with 9 wrapping to 0 and every other digit going up by one, so 4829
        // becomes 5930 and no position keeps its digit.
        val wrong = store.phoneCodes.getValue("+79995554434").code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        typeCode(root, wrong)

        waitFor("the error") { "Wrong code" in texts(root) }
        assertFalse(activity.isFinishing)
        // The server rejects the code, so the account's phone stays unset.
        assertNull(account.verifiedPhone)
    }
}
