/*
 * Registers a YDNotificationChannel with the system, using its id, its localized name and its
 * importance. It needs API 26, so callers check supportsNotificationChannels first.
 */
package com.zalmefen.fcm.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

class NotificationChannelFactory(
    private val context: Context,
    private val notificationManager: NotificationManager
) {

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannel(channel: YDNotificationChannel) {
        NotificationChannel(
            channel.id,
            context.getString(channel.nameResId),
            channel.importance
        ).let {
            // Calling this again with an existing id does not duplicate the channel, so it can run
            // before every notification.
            notificationManager.createNotificationChannel(it)
        }
    }
}
