package com.zalmefen.businessStatusImpl.android

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.designSystem.view.TextFieldView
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
import stubs.server.TorbenoMenuStatusEndpoints

/**
 * The business status's View version, started as its own IntentFactory builds it (nothing in the
 * program opens it): an OGRN with a wrong check digit shows the server's error under the field and is
 * not saved; the right one is saved on the server, the success step names the way
 * back to the profile and its button ends the screen with the saved OGRN's result.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessStatusViewActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().also { it.pointAppAt(application) }.store
    private var controller: ActivityController<BusinessStatusActivity>? = null

    /**
     * Each round advances the main looper by 20 ms and then sleeps 20 ms of real time, so work on
     * other threads can post back. After 60 s of real time the check throws with the awaited
     * step's name.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @After
    fun destroy() {
        // The controller stays null when a test fails before building the activity, so the safe
        // calls skip teardown; the idle runs work posted during destroy before the next test.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLegalEntitysOgrnIsSavedAndTheSuccessStepEndsTheScreenWithIt() {
        val account = store.addAccount("business-status-view@example.org", "secret", "Olga").also { store.signIn(it) }
        val intent = BusinessStatusActivity.createIntent(application, BusinessStatusRequest.ForProfile)
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the teardown can end it.
        val activity = Robolectric.buildActivity(BusinessStatusActivity::class.java, intent).setup().also { controller = it }.get()

        // The confirmation page's button exists only once the first page is inflated, hence the
        // wait before clicking it.
        waitFor("the confirmation page") { activity.findViewById<Button>(R.id.continueButton) != null }
        activity.findViewById<Button>(R.id.continueButton).performClick()
        waitFor("the OGRN page") { activity.findViewById<TextFieldView>(R.id.viewOgrnField) != null }
        val field = activity.findViewById<TextFieldView>(R.id.viewOgrnField)
        val button = activity.findViewById<Button>(R.id.viewOgrnButton)
        field.setText("1027700132196")
        waitFor("the button to take the OGRN") { button.isEnabled }
        button.performClick()
        // errorText may be null before the reply arrives, so orEmpty() keeps the check false until
        // the message shows.
        waitFor("the server's error") { field.errorText.orEmpty().contains("is not valid") }
        // A rejected OGRN leaves nothing stored for the account.
        assertEquals(null, TorbenoMenuStatusEndpoints.ogrn(store, account.id))

        // This number differs from the rejected one only in its last digit.
        field.setText("1027700132195")
        // Both conditions are awaited so the second click is not sent while the old error state
        // still disables the button.
        waitFor("the error to clear") { field.errorText.isNullOrEmpty() && button.isEnabled }
        button.performClick()

        // The success step is a dialog fragment in the child fragments of the single
        // BusinessStatusFragment. The call is re-run on each poll and yields null until that
        // fragment and its dialog exist.
        fun success() = activity.supportFragmentManager.fragments.filterIsInstance<BusinessStatusFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<BusinessStatusSuccessDialog>().firstOrNull()?.dialog
        waitFor("the success step") { success()?.isShowing == true }
        assertEquals("1027700132195", TorbenoMenuStatusEndpoints.ogrn(store, account.id))
        // success() cannot be null here because the wait above only returns once its dialog is
        // showing.
        val mainButton = success()!!.findViewById<Button>(R.id.mainButton)
        assertEquals("To profile", mainButton.text.toString())
        mainButton.performClick()
        waitFor("the screen to end") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the result under the "EXTRA_RESULT" key, and it must equal
        // OgrnSuccessful(null).
        assertEquals(BusinessStatusResult.OgrnSuccessful(null), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
