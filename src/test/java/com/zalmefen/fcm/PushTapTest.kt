/*
 * Checks that a tapped support chat push opens the support chat screen and that the screen shows
 * the push's message. Helpers split the path: receive builds the messaging service and delivers a
 * data map; tap sends the notification's PendingIntent and takes the started activity from the
 * application's queue; waitFor polls against a 15 second deadline; texts gathers the visible text
 * of a view tree. An account is signed in on the server store before the push arrives.
 */
package com.zalmefen.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.firebase.messaging.RemoteMessage
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.platformAndroid.firebase.FirebaseMessagingService
import com.zalmefen.supportChatImpl.SupportChatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * A push as Android delivers it, to the messaging service the manifest names, shown as a
 * notification; its tap (the notification's PendingIntent, fired) opens the screen the push names
 * through the program's navigation.
 */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * The system notification manager; posted notifications are read back through its shadow.
     */
    private val notificationManager = application.getSystemService(NotificationManager::class.java)

    /** The Application registers the screens' intent factories on a background job. */
    private fun awaitScreensRegistered() {
        // Uses the same registration probe as the other push tests: up to 250 tries, 20 ms apart,
        // then it returns either way.
        repeat(250) {
            if (AppComponent.get().rootIntentFactory
                    .createIntent(application, LauncherRequest.StartFromPushRequest(emptyList())) != null
            ) return
            Thread.sleep(20)
        }
    }

    private fun receive(data: Map<String, String>) {
        // A new service for each message, created through Robolectric so that its onCreate runs
        // first.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x").setData(data).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the notification: its PendingIntent is sent, and the activity it starts is returned. */
    private fun tap(notification: Notification): Intent {
        // Sending the PendingIntent starts its activity through the application, which Robolectric
        // records rather than launching.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the activity the tap started from the recorded queue; checkNotNull fails with a
        // message if the tap started none.
        return checkNotNull(shadowOf(application).nextStartedActivity) { "the tap started no activity" }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Runs against a 15 second wall-clock deadline and checks the condition before each pump,
        // so a condition that is already true returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> {
        // Skips hidden views together with their subtrees, because isShown is false when the view
        // or any ancestor is not visible.
        if (!view.isShown) return emptyList()
        // Drops blank texts; a view's own text comes before its children's texts, which follow in
        // child order.
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

    @Test
    fun aSupportChatPushOpensTheSupportChatWithItsMessage() {
        awaitScreensRegistered()
        // Signs the account in on the server and stores its id as the settings store's duration
        // before the push arrives.
        val account = server.store.addAccount("wombat@example.org", "secret", "Wombat").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id

        receive(mapOf("sender" to "jivo", "title" to "Support", "message" to "Your refund is on its way"))

        // single fails if no notification, or more than one, carries this text.
        val notification = shadowOf(notificationManager).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TEXT) == "Your refund is on its way" }
        assertEquals("Support", notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = tap(notification)
        assertEquals(SupportChatActivity::class.java.name, opened.component?.className)
        // The intent also resolves through the package manager, so the activity it names is
        // declared in the manifest.
        assertNotNull(opened.resolveActivityInfo(application.packageManager, 0))

        // Builds the chat from the exact intent the tap started.
        val chat = Robolectric.buildActivity(SupportChatActivity::class.java, opened).setup().get()
        waitFor("the chat's messages") { "Your refund is on its way" in texts(chat.window.decorView) }
        // The greeting is on screen beside the pushed message.
        assertTrue("Hello! How can we help you?" in texts(chat.window.decorView))
    }
}
