package com.zalmefen.dalbeDexImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.dalbeDex.DalbeDexRequest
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

/**
 * The documents check, opened as the documents push opens it (its request through the root intent
 * factory): the greetings page greets the signed-in user by the name the server's profile holds; the
 * reject page shows the push's reason, and its retry for a user with no citizenship set leads to the
 * pending page (the server asks for the citizenship first).
 */
@RunWith(RobolectricTestRunner::class)
class DalbeDexScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(request: DalbeDexRequest): Activity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals("com.zalmefen.dalbeDexImpl.android.DalbeDexActivity", intent.component?.className)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().also(opened::add).get()
    }

    @Test
    fun theGreetingsPageGreetsTheUserByTheProfilesName() {
        val me = server.store.addAccount("dalbedex.greetings@example.org", "secret", "Gretchen").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id

        val activity = start(DalbeDexRequest.ShowGreetings)
        fun name() = activity.findViewById<TextView>(R.id.statusText)?.text?.toString()
        waitFor("the greetings page with the user's name") { name() == "Gretchen" }
    }

    @Test
    fun theRejectPagesRetryWithNoCitizenshipLeadsToThePendingPage() {
        val me = server.store.addAccount("dalbedex.reject@example.org", "secret", "Rita").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id

        val activity = start(DalbeDexRequest.ShowReject("The photo is blurred"))
        waitFor("the reject page") { activity.findViewById<TextView>(R.id.captionText) != null }
        assertEquals("The photo is blurred", activity.findViewById<TextView>(R.id.captionText).text.toString())

        activity.findViewById<TextView>(R.id.titleText).performClick()
        waitFor("the pending page") { activity.findViewById<TextView>(R.id.secondText) != null }
    }
}
