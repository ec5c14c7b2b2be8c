/*
 * Runs a chat push through PushNotificationMapper and then ShowSystemNotificationImpl, with a real
 * NotificationHelperImpl posting to Robolectric's NotificationManager. The IntentFactory2 records
 * every NavigationRequest it receives and answers with a main-action intent for the app's package.
 * ImageLoader2 and FeaturingManager are dynamic proxies that throw AssertionError on any call, so
 * the test also fails if the chat path touches either of them. The store's duration decides the
 * outcome: with 7, the push from contact 42 is posted, and with 42 nothing is posted.
 */
package com.zalmefen.fcm.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.imageLoading.ImageLoader2
import com.zalmefen.data.preferences.impl.AppPreferenceImpl
import com.zalmefen.data.preferences.impl.UserPreferenceImpl
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.fcm.notification.NotificationChannelFactory
import com.zalmefen.fcm.notification.NotificationFactory
import com.zalmefen.fcm.notification.NotificationHelperImpl
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import featuring.FeaturingManager
import intents.IntentFactory2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chat push's data, mapped as the messaging service maps it and handed to the listener that shows
 * it: the notification leads to the chat tab and the conversation; the user's own message is not
 * shown.
 */
@RunWith(RobolectricTestRunner::class)
class ShowSystemNotificationImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    /**
     * Holds every request the helper passes to the factory; the first test compares the whole
     * list, so an extra or missing call fails it.
     */
    private val requested = mutableListOf<NavigationRequest>()
    private val intentFactory = object : IntentFactory2 {
        override fun createIntent(context: Context, request: NavigationRequest): Intent? {
            requested += request
            return Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        }
    }

    /** A chat push neither loads an image nor asks for a feature flag. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError(method.name) } as T

    /**
     * Kept as a field so each test can set duration before it calls the listener.
     */
    private val settingsStore = AppPreferenceImpl(context)

    /**
     * Everything here is the real preference, helper, channel and notification classes, except the
     * two proxies, which fail the test if they are called.
     */
    private val listener = ShowSystemNotificationImpl(
        UserPreferenceImpl(context),
        settingsStore,
        NotificationHelperImpl(
            context,
            notificationManager,
            NotificationChannelFactory(context, notificationManager),
            NotificationFactory(context),
            unused<ImageLoader2>(),
            intentFactory
        ),
        unused<FeaturingManager>()
    )

    /**
     * The notification shown comes from PushNotificationMapper, so this test also depends on that
     * mapper's handling of a type 5 push.
     */
    private fun chatPush(contactId: Long) =
        PushNotificationMapper(context).map(mapOf("type" to "5", "id" to "$contactId", "title" to "Anna", "alert" to "Hi!"))

    @Test
    fun chatPushOpensTheChatTabAndTheConversation() {
        // 7 differs from the contact id 42, and with that value the push is posted.
        settingsStore.duration = 7L

        listener.onNotification(chatPush(contactId = 42L))

        // The notification is looked up under id 42, the contact id of the push; if nothing was
        // posted under that id, reading extras fails the test.
        val notification = shadowOf(notificationManager).getNotification(42)
        assertEquals("Anna", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hi!", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("youdo_chat", notification.channelId)
        // The helper asks the factory exactly once, for a launcher request that lists the chat
        // tab, the conversation with contact 42 (with an empty string), and
        // PushNotificationHandlerRequest last.
        assertEquals(
            listOf<NavigationRequest>(
                LauncherRequest.StartFromPushRequest(
                    listOf(
                        NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowChat),
                        ConversationRequest(42L, ""),
                        PushNotificationHandlerRequest
                    )
                )
            ),
            requested
        )
    }

    @Test
    fun ownChatMessageIsNotShown() {
        // Duration now equals the contact id 42, and with that nothing reaches the manager.
        settingsStore.duration = 42L

        listener.onNotification(chatPush(contactId = 42L))

        assertEquals(0, shadowOf(notificationManager).size())
    }
}
