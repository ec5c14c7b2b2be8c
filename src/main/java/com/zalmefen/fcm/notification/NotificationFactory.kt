/*
 * Builds the Notification objects that NotificationHelperImpl posts, one with a large picture and
 * one with expandable text. Both share the same small icon, accent color, tap intent, auto-cancel,
 * timestamp and action buttons. On devices without channels, they also set sound and vibration
 * directly. A blank title or text is left unset instead of being shown empty.
 */
package com.zalmefen.fcm.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.app.NotificationCompat

class NotificationFactory(private val context: Context) {

    fun createImageNotification(
        title: String,
        text: String,
        bitmap: Bitmap,
        intent: PendingIntent,
        actions: List<NotificationCompat.Action>,
        channelId: String
    ): Notification {

        // The channel id only takes effect on API 26 and later; older devices ignore it.
        val builder = NotificationCompat.Builder(context, channelId).apply {

            // The bitmap fills the expanded view, while the collapsed view shows only the title
            // and text.
            val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            setStyle(style)

            setSmallIcon(getSmallIcon())
            setColor(getAccentColor())

            // A blank string (for example "  ") is skipped, so the collapsed view has no empty
            // title line.
            if (title.isNotBlank()) {
                setContentTitle(title)
            }
            if (text.isNotBlank()) {
                setContentText(text)
            }

            setContentIntent(intent)
            // Tapping fires the content intent and then removes the notification from the shade.
            setAutoCancel(true)
            setWhen(System.currentTimeMillis())

            actions.forEach {
                addAction(it)
            }
            // Before channels existed, sound and vibration came from each notification; on O and
            // newer, channel importance decides them instead.
            if (!supportsNotificationChannels()) {
                setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            }
        }
        return builder.build()
    }

    fun createTextNotification(
        title: String,
        text: String,
        intent: PendingIntent,
        actions: List<NotificationCompat.Action>,
        channelId: String
    ): Notification {

        val builder = NotificationCompat.Builder(context, channelId).apply {

            // The full text appears when expanded, while setContentText below gives the one-line
            // collapsed form.
            val style = NotificationCompat.BigTextStyle().bigText(text)
            setStyle(style)

            setSmallIcon(getSmallIcon())
            setColor(getAccentColor())

            if (title.isNotBlank()) {
                setContentTitle(title)
            }
            if (text.isNotBlank()) {
                setContentText(text)
            }

            setContentIntent(intent)
            setAutoCancel(true)
            setWhen(System.currentTimeMillis())

            actions.forEach {
                addAction(it)
            }
            if (!supportsNotificationChannels()) {
                setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            }
        }
        return builder.build()
    }

    private fun getAccentColor(): Int {
        // The color is opaque, built from red, green and blue components in the 0–255 range.
        return Color.rgb(237, 27, 47)
    }

    private fun getSmallIcon(): Int = NotificationIconRes.notificationIconId
}
