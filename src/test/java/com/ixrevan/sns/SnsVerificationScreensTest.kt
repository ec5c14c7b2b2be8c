/*
 * Runs the SDK's fragments under Robolectric against the SNSServer maps. Each test seeds those
 * maps through open, which builds the host activity and puts the screen into android.R.id.content.
 * The tests then poll with waitFor, because the screens' answers come only after both looper turns
 * and real time. The controller field keeps the built activity so close can destroy it after each
 * test. Each applicant id carries System.nanoTime(), so records left in the shared SNSServer maps
 * by one test do not collide with another test's records.
 */
package com.ixrevan.sns

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import applicant.ApplicantConfig
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.Ids
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.Review
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.standin.SNSServer
import com.ixrevan.sns.core.presentation.SNSHostActivity
import com.ixrevan.sns.core.presentation.screen.verification.ResendCountDownTimer
import com.ixrevan.sns.core.presentation.screen.verification.SNSCheckStatusFragment
import com.ixrevan.sns.core.presentation.screen.verification.SNSCheckVerificationCodeFragment
import com.ixrevan.sns.core.presentation.screen.verification.SNSSendVerificationFragment
import com.ixrevan.sns.core.presentation.screen.verification.ValidationIdentifierType
import com.ixrevan.sns.presentation.screen.verification.SNSApplicantStatusFragment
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

/**
 * The SNS SDK's code sending, code entry and applicant status screens. Nothing in the program opens the SDK: each screen
 * is started as the SDK builds it (its own newInstance) in the SDK's host activity (SNSHostActivity, with the launch's
 * session) on the SDK's server stand-in (SNSServer). An e-mail's code is sent and the entry screen opens; a wrong code shows its error,
 * the right one the verified status and the host gets the results (sent, verified); the resend countdown's label.
 * The status screen shows a pending review with its documents, and after the review, on its next start, the approval,
 * whose Continue ends the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class SnsVerificationScreensTest {

    /**
     * Null until open builds an activity; the status test also replays lifecycle steps through it.
     */
    private var controller: ActivityController<SNSHostActivity>? = null

    @After
    fun close() {
        // Destroying the activity and then idling the main looper runs the fragments' teardown
        // work before the next test starts.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stores the applicant on SNSServer and starts SNSHostActivity with a fresh SNSSession under
     * the sns_extra_session extra. It returns the host with the screen already attached.
     */
    private fun open(applicant: Applicant, screen: Fragment): SNSHostActivity {
        // the launch's default flow (no name), which the code sending screen's view model reads its configuration of
        SNSServer.configs[""] = ApplicantConfig(applicant.id)
        // The screens look the applicant up here by id, so a later write to this map is what the
        // next load sees.
        SNSServer.applicants[applicant.id] = applicant
        val intent = Intent(ApplicationProvider.getApplicationContext(), SNSHostActivity::class.java)
            .putExtra("sns_extra_session", SNSSession())
        // setup() runs create through resume. Storing the controller first lets close destroy the
        // activity even when a later assertion fails.
        val host = Robolectric.buildActivity(SNSHostActivity::class.java, intent).also { controller = it }.setup().get()
        // commitNow, not commit, so the fragment's view exists before the caller looks up its
        // views.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        return host
    }

    /**
     * Each round advances the paused main looper by 20 ms and sleeps 20 ms of real time, so posted
     * UI work and other threads both make progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // After 60 s this throws IllegalStateException naming what was awaited, rather than
            // returning with the condition unmet.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun anEmailCodeIsSentAWrongOneRefusedAndTheRightOneVerifies() {
        val applicant = Applicant("sns-code-" + System.nanoTime())
        // The screen posts its results under the request key sns_code, so the listener below must
        // use the same key.
        val host = open(applicant, SNSSendVerificationFragment.newInstance(ValidationIdentifierType.EMAIL, "sns_code"))
        val results = mutableListOf<Int>()
        // Records each result_code_key in order. The final listOf(2, 1) means the sent result came
        // first, then the verified one.
        host.supportFragmentManager.setFragmentResultListener("sns_code", host) { _, result -> results += result.getInt("result_code_key") }
        val form = host.supportFragmentManager.findFragmentById(android.R.id.content)!!
        val email = form.requireView().findViewById<EditText>(Ids.emailEditText)
        val submit = form.requireView().findViewById<Button>(Ids.submitButton)
        // ann@example fails the form's address check, so submit stays disabled until the full
        // address is typed.
        email.setText("ann@example")
        assertFalse(submit.isEnabled)
        email.setText("ann@example.com")
        submit.performClick()

        var entry: SNSCheckVerificationCodeFragment? = null
        waitFor("the code entry screen") {
            // The code entry is a child of the form, so it is found through the form's
            // childFragmentManager and not the host's.
            entry = form.childFragmentManager.findFragmentByTag("CheckVerificationCodeFragment") as? SNSCheckVerificationCodeFragment
            entry?.view != null
        }
        val view = entry!!.requireView()
        assertEquals("The code was sent to ann@example.com", view.findViewById<TextView>(Ids.description).text.toString())
        // sentCodes maps the applicant id to a pair, and its second value is the code that the
        // send produced.
        val code = SNSServer.sentCodes.getValue(applicant.id).second
        val field = view.findViewById<EditText>(Ids.codeField)
        // A code such as 123456 becomes 654321. A palindrome reverses to itself, so 000000 is
        // typed instead.
        field.setText(code.reversed().takeIf { it != code } ?: "000000")
        waitFor("the wrong code's error") { view.findViewById<TextInputLayout>(Ids.codeLayout).error?.toString() == "Wrong code" }

        // the resend countdown: minutes and two-digit seconds, then resend is offered again
        val resend = view.findViewById<TextView>(Ids.resendButton)
        // The timer is built on the entry fragment and its callbacks are called by hand, so no
        // real time passes. onTick(125_000) is 2 min 5 s, shown as 2:05.
        ResendCountDownTimer(entry!!, 125_000, 1_000).apply {
            onTick(125_000)
            assertEquals("Resend code in 2:05", resend.text.toString())
            assertFalse(resend.isEnabled)
            onFinish()
        }
        assertEquals("Resend code", resend.text.toString())
        assertTrue(resend.isEnabled)

        // Typing the code, with no button tap, starts the check, just as the wrong code did above.
        field.setText(code)
        waitFor("the verified status") {
            // The status screen is a child of the code entry, found by its tag.
            entry!!.childFragmentManager.findFragmentByTag("SNSCheckStatusFragment")?.view
                ?.findViewById<TextView>(R.id.sns_status_text)?.text?.toString() == "Email verified"
        }
        // The verified result may arrive after the status text, so it is awaited on its own before
        // the whole list is compared.
        waitFor("the verified result") { results.lastOrNull() == 1 }
        assertEquals(listOf(2, 1), results)
    }

    @Test
    fun backFromTheCodeEntryShowsTheFormAgain() {
        val host = open(Applicant("sns-back-" + System.nanoTime()), SNSSendVerificationFragment.newInstance(ValidationIdentifierType.EMAIL, "sns_back"))
        val form = host.supportFragmentManager.findFragmentById(android.R.id.content)!!
        form.requireView().findViewById<EditText>(Ids.emailEditText).setText("ann@example.com")
        form.requireView().findViewById<Button>(Ids.submitButton).performClick()
        waitFor("the code entry screen") { form.childFragmentManager.findFragmentByTag("CheckVerificationCodeFragment")?.view != null }

        // Back pops the code entry, and the form's content must be shown again. isShown needs the
        // view and all its ancestors to be visible.
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.requireView().findViewById<View>(Ids.content).isShown)
    }

    @Test
    fun leavingTheVerifiedStatusWithinItsSecondIsNoCrash() {
        // The status screen is started directly with a verified e-mail response, not reached
        // through the form.
        val host = open(Applicant("sns-leave-" + System.nanoTime()),
            SNSCheckStatusFragment.newInstance(ApplicantResponse(ValidationIdentifierType.EMAIL.value, "verified"), "sns_leave"))
        // The screen is replaced at once, and then 2 s of looper time runs whatever it had posted.
        // The test passes if nothing throws.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theStatusScreenShowsTheReviewAndContinueEndsTheSdk() {
        val passport = Document(DocumentType("PASSPORT"))
        // A pending review with one required document, which the status screen lists as one row.
        val applicant = Applicant("sns-status-" + System.nanoTime(), review = Review(Review.PENDING), requiredDocuments = listOf(passport))
        val host = open(applicant, SNSApplicantStatusFragment.newInstance())
        val view = host.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
        val title = view.findViewById<TextView>(R.id.titleView)
        waitFor("the pending review") { title.text.toString() == "Your documents are being reviewed" }
        val documents = view.findViewById<RecyclerView>(R.id.documentsList)
        waitFor("the document asked") { documents.childCount == 1 }
        assertEquals("PASSPORT", (documents.getChildAt(0) as TextView).text.toString())

        // The running screen does not see this change until the lifecycle replay below makes it
        // load the applicant again.
        SNSServer.applicants[applicant.id] = applicant.copy(review = Review(Review.COMPLETED, Review.GREEN))
        // Stop and restart without recreating the activity, so the view and title references taken
        // above stay valid.
        controller!!.pause().stop().restart().start().resume()
        waitFor("the approval") { title.text.toString() == "Verification completed" }
        view.findViewById<Button>(R.id.actionButton).performClick()
        // Continue on the approval finishes the host activity.
        assertTrue(host.isFinishing)
    }
}
