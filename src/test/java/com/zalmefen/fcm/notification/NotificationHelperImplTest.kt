/*
 * Exercises NotificationHelperImpl.showNotification with the real channel and notification
 * factories on Robolectric's NotificationManager. The intent factory records every
 * NavigationRequest it is given and returns a main-action intent for the app's package, so the
 * test can compare what the helper asked for. The image loader is a proxy that throws on any call.
 * One test checks the posted notification's title, text, channel and channel name, the single
 * launcher request, and that tapping it starts an activity; the other shows that the TEST_SETTINGS
 * channel posts nothing.
 */
package com.zalmefen.fcm.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.imageLoading.ImageLoader2
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.NavigationRequest
import intents.IntentFactory2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push shown through the helper: posted on its channel, and its tap goes to the launcher with
 * the screens the push names followed by the push handler.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationHelperImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    /**
     * A minimal ActivityRequest that the helper is expected to place unchanged at the front of the
     * launcher request's list.
     */
    private object OpenChat : ActivityRequest

    /** The root intent factory's answer for the launcher: an intent that carries the request. */
    private val requested = mutableListOf<NavigationRequest>()
    private val intentFactory = object : IntentFactory2 {
        override fun createIntent(context: Context, request: NavigationRequest): Intent? {
            requested += request
            return Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        }
    }

    /** A text notification loads no image. */
    private val noImages = java.lang.reflect.Proxy.newProxyInstance(
        ImageLoader2::class.java.classLoader, arrayOf(ImageLoader2::class.java)
    ) { _, method, _ -> throw AssertionError(method.name) } as ImageLoader2

    private val helper = NotificationHelperImpl(
        context,
        notificationManager,
        NotificationChannelFactory(context, notificationManager),
        NotificationFactory(context),
        noImages,
        intentFactory
    )

    @Test
    fun pushIsShownOnItsChannelAndOpensTheLauncherWithItsScreens() {
        // Posts under id 7 on the CHAT channel, with OpenChat as the only screen to open and an
        // empty last list.
        helper.showNotification(7, "New message", "Hello", YDNotificationChannel.CHAT, listOf(OpenChat), emptyList())

        val notification = shadowOf(notificationManager).getNotification(7)
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("youdo_chat", notification.channelId)
        // The channel exists once the notification is posted, and it is registered under the id
        // youdo_chat with the name Chat.
        assertEquals("Chat", notificationManager.getNotificationChannel("youdo_chat").name)
        assertEquals(
            listOf<NavigationRequest>(LauncherRequest.StartFromPushRequest(listOf(OpenChat, PushNotificationHandlerRequest))),
            requested
        )
        // The tap's PendingIntent has to start an activity, not send a broadcast or start a
        // service.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
    }

    @Test
    fun testSettingsPushIsNotShown() {
        helper.showNotification(8, "Debug", "Only in test settings", YDNotificationChannel.TEST_SETTINGS, emptyList(), emptyList())

        // Nothing is posted at all, so the manager's shadow counts zero notifications.
        assertEquals(0, shadowOf(notificationManager).size())
    }
}
