/*
 * Signs in an author and adds an offender account in the shared server store, builds the complaint
 * intent through the graph's root intent factory, and starts UserComplaintActivity under
 * Robolectric. The test types into the field and pumps the main looper with short real sleeps so
 * background work and posted updates can land. It polls until Send changes state or the activity
 * finishes, then reads the recorded complaint back from the store. The finally block destroys the
 * activity and idles the looper even when an assertion fails.
 */
package com.zalmefen.userProfileImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The user complaint screen as the program opens it: the root intent factory of the graph the
 * Application builds (the complaint factory registered by the navigation installer) maps the request
 * to the screen. Send stays off until the text is long enough, then the complaint reaches the server
 * stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class UserComplaintScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The store is the same shared instance the app is pointed at in init, so complaints sent by
     * the screen appear here.
     */
    private val store = ServerStandIn.shared().store

    init {
        // This runs before any test builds an intent, so the screen's requests go to this server.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Each pass gives the looper 20 ms of time and then sleeps 20 ms of real time. After 60 s of
     * wall clock, check throws an IllegalStateException naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun complaintIsSentAndTheScreenCloses() {
        // Signing in makes this account the complaint's author.
        val me = store.addAccount("complaint-author@example.org", "secret31", "Vera").also { store.signIn(it) }
        val offender = store.addAccount("complaint-offender@example.org", "secret32", "Gleb")

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, UserComplaintRequest(offender.id))!!
        assertEquals(UserComplaintActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(UserComplaintActivity::class.java, intent).setup()
        val activity = controller.get()
        try {
            val field = activity.findViewById<MultilineTextFieldView>(R.id.multilineField)
            val send = activity.findViewById<TextView>(R.id.firstText)
            // Waiting for Send to be off confirms that the screen has drawn its first state.
            waitFor("the screen's first state") { !send.isEnabled }

            field.getTextField().setText("No")
            // The expected state here is unchanged, so no condition can end a wait. Instead a
            // fixed ten rounds give the text handling time to run before the assertion.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertFalse("two letters are too short", send.isEnabled)

            val text = "Did not come and stopped answering"
            field.getTextField().setText(text)
            waitFor("Send to turn on") { send.isEnabled }

            send.performClick()
            waitFor("the screen to close") { activity.isFinishing }

            // single fails the test if the offender has no complaint or more than one.
            val sent = store.complaints.single { it.objectId == offender.id }
            // The four fields are compared as one list, so a mismatch reports all of them
            // together.
            assertEquals(listOf(me.id, 140, "Other", text), listOf(sent.authorId, sent.objectType, sent.reason, sent.description))
        } finally {
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
