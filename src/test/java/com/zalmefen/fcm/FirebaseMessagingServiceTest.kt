/*
 * Checks that a chat push delivered to the messaging service becomes a notification whose tap
 * opens the launcher with three chained requests. The test waits until the app's screens are
 * registered, sets the settings store's duration, builds the service with Robolectric and hands it
 * a RemoteMessage. After the main looper runs, it reads the posted notification back from the
 * notification manager and inspects the intent saved in the notification's PendingIntent, without
 * sending it.
 */
package com.zalmefen.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.firebase.messaging.RemoteMessage
import com.zalmefen.App
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.platformAndroid.firebase.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * A push as Android delivers it: the messaging service the manifest names, injected from the root
 * graph the Application builds, shows a chat push, and tapping the notification opens the launcher
 * with the chat tab, the conversation and the push handler.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    init {
        // Points the shared server at the application before the test runs.
        ServerStandIn.shared().pointAppAt(application)
    }

    /** The Application registers the screens' intent factories on a background job. */
    private fun awaitScreensRegistered() {
        // Probes the root intent factory with a launcher request up to 250 times, 20 ms apart; a
        // non-null intent means registration has reached the launcher. After about 5 seconds it
        // returns without failing, and the later steps then fail instead.
        repeat(250) {
            if (AppComponent.get().rootIntentFactory
                    .createIntent(application, LauncherRequest.StartFromPushRequest(emptyList())) != null
            ) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aChatPushIsShownAndItsTapOpensTheConversationThroughTheLauncher() {
        // Robolectric created the app's own Application class, so the root graph and the
        // background registration are in place.
        assertTrue(application is App)
        awaitScreensRegistered()
        AppComponent.get().settingsStore.duration = 11L
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

        // The id value is used both as the notification id, read back as 314 below, and as the
        // conversation id in the tap's request.
        service.onMessageReceived(
            RemoteMessage.Builder("x")
                .setData(mapOf("type" to "5", "id" to "314", "title" to "Boris", "alert" to "Free tomorrow?"))
                .build()
        )
        // Runs the work the service posted to the main looper, so the notification exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val notificationManager = application.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(notificationManager).getNotification(314)
        assertEquals("Boris", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Free tomorrow?", notification.extras.getString(Notification.EXTRA_TEXT))

        // The shadow exposes the intent saved in the content PendingIntent without sending it.
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivityIntent)
        val opened = tap.savedIntent
        assertEquals(LauncherActivity::class.java.name, opened.component?.className)
        // The requests come in order: the navigation menu clearing the back stack and showing the
        // chat tab, the conversation for id 314, then the push handler.
        assertEquals(
            LauncherRequest.StartFromPushRequest(
                listOf(
                    NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowChat),
                    ConversationRequest(314L, ""),
                    PushNotificationHandlerRequest
                )
            ),
            opened.getSerializableExtra("ActivityRequestExtra")
        )
    }
}
