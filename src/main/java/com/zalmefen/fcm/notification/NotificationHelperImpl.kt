/*
 * Posts and cancels notifications for push messages. Each show call first rejects the test
 * channel. It then builds the tap PendingIntent, which also registers the channel on API 26 and
 * later, and the action buttons. It hands these to NotificationFactory and posts the result under
 * the caller's id. Image notifications wait for ImageLoader2 to deliver the bitmap on the main
 * dispatcher before posting. The tap intent always targets the launcher with a
 * StartFromPushRequest wrapping the activity requests.
 */
package com.zalmefen.fcm.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.galveNor.handler.ButtonRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.plusItem
import app.imageLoading.ImageLoader2
import intents.IntentFactory2
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationHelperImpl(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val channelFactory: NotificationChannelFactory,
    private val notificationFactory: NotificationFactory,
    private val imageLoader: ImageLoader2,
    private val intentFactory: IntentFactory2
) : NotificationHelper {

    /**
     * Starts at -1 and is never changed here; callers advance it through getIdCounter.
     */
    private val idCounter = AtomicLong(-1L)

    override fun getIdCounter() = idCounter

    override fun cancelNotification(id: Int) {
        // Cancels the notification posted under the same id as notify.
        notificationManager.cancel(id)
    }

    override fun showNotification(
        id: Int,
        title: String,
        text: String,
        channel: YDNotificationChannel,
        activityRequests: List<ActivityRequest>,
        actions: List<ActivityRequest>
    ) {
        //По задумке, НЕ показываем уведомления, которые заточены отображение в настройках разработчика.
        if (channel.isTestChannel()) {
            // This logs an error and returns before any intent or channel is created.
            AppLogger.error(this, "TEST_SETTINGS notification is not supposed to be shown in release")
            return
        }

        // Besides the intent, this creates the channel, which must exist on O and newer before
        // notify or the system drops the notification.
        val pendingIntent = createPendingIntent(id, channel, activityRequests)
        val notificationActions = buildActions(actions)

        val notification = notificationFactory.createTextNotification(title, text, pendingIntent, notificationActions, channel.id)

        notificationManager.notify(id, notification)
    }

    override fun showImageNotification(
        id: Int,
        title: String,
        text: String,
        imageUrl: String,
        channel: YDNotificationChannel,
        requests: List<ActivityRequest>,
        actions: List<NavigationRequest>
    ) {
        //По задумке, НЕ показываем уведомления, которые заточены отображение в настройках разработчика.
        if (channel.isTestChannel()) {
            AppLogger.error(this, "TEST_SETTINGS notification is not supposed to be shown in release")
            return
        }

        val pendingIntent = createPendingIntent(id, channel, requests)
        val notificationActions = buildActions(actions)

        // Only the success callback is overridden, so the notification is posted only after a
        // bitmap arrives. The intents and actions are already built by then.
        GlobalScope.launch(Dispatchers.Main) {
            imageLoader.loadBitmap(context, imageUrl, object : ImageLoader2.ImageBitmapCallback() {

                override fun onBitmapLoaded(bitmap: Bitmap, source: Any?) {
                    val notification = notificationFactory.createImageNotification(
                        title,
                        text,
                        bitmap,
                        pendingIntent,
                        notificationActions,
                        channel.id
                    )
                    notificationManager.notify(id, notification)
                }

            })
        }
    }

    private fun createPendingIntent(
        id: Int,
        channel: YDNotificationChannel,
        activityRequests: List<ActivityRequest>
    ): PendingIntent {

        // Requests for the test channel are passed unchanged, while every other channel also gets
        // PushNotificationHandlerRequest.
        val resultActivityRequests = if (channel.isTestChannel()) {
            activityRequests
        } else {
            filterActivityRequests(activityRequests)
        }

        // Throws IllegalStateException with this message if the factory returns no intent for the
        // launcher request.
        val intent = checkNotNull(
            intentFactory.createIntent(
                context = context,
                request = LauncherRequest.StartFromPushRequest(resultActivityRequests)
            )
        ) { "no activity for the launcher request" }
        // The request code keeps PendingIntents for different ids apart. FLAG_UPDATE_CURRENT
        // replaces the extras when the same code and intent are reused, so the newest requests
        // win. FLAG_IMMUTABLE stops receivers from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Registration runs on every call, which is harmless because recreating a channel with the
        // same id does not duplicate it.
        if (supportsNotificationChannels()) {
            channelFactory.createChannel(channel)
        }
        return pendingIntent
    }

    private fun buildActions(actions: List<NavigationRequest>): List<NotificationCompat.Action> {
        return actions.map {
            if (it is ButtonRequest) {
                // The URL's hashCode is the request code, so buttons with different URLs get
                // separate PendingIntents. Two buttons with the same URL share one PendingIntent,
                // and the later one's extras replace the earlier one's. Icon 0 means the button
                // has no icon.
                NotificationCompat.Action(0, it.textInButton, createPendingIntent(it.destinationUrl.hashCode(), YDNotificationChannel.NOTIFICATION, listOf(it)))
            } else {
                // Any request other than a ButtonRequest becomes an untitled action. Its intent,
                // with request code -1, opens the launcher with no requests.
                NotificationCompat.Action(0, "", createPendingIntent(-1, YDNotificationChannel.NOTIFICATION, emptyList()))
            }
        }
    }

    fun filterActivityRequests(activityRequests: List<ActivityRequest>): List<ActivityRequest> {
        // Adds PushNotificationHandlerRequest to the requests through plusItem before they reach
        // the launcher.
        return activityRequests.plusItem(PushNotificationHandlerRequest)
    }

}
