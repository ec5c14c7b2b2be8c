/*
 * Defines the notification channels: each has a system id, a string resource for its user-visible
 * name, and an importance level.
 */
package com.zalmefen.fcm.notification

import android.app.NotificationManager
import androidx.annotation.StringRes

enum class YDNotificationChannel(val id: String, @StringRes val nameResId: Int, val importance: Int) {
    /**
     * The system keys channels by id, so renaming an id creates a new channel instead of changing
     * this one.
     */
    NOTIFICATION("youdo_notification", R.string.notifications_notification_channel, NotificationManager.IMPORTANCE_DEFAULT),
    /**
     * HIGH importance lets chat and task notifications appear as heads-up alerts with sound.
     */
    CHAT("youdo_chat", R.string.notifications_chat_channel, NotificationManager.IMPORTANCE_HIGH),
    TASK("youdo_task", R.string.notifications_task_channel, NotificationManager.IMPORTANCE_HIGH),
    FINANCES("youdo_finances", R.string.notifications_finances_channel, NotificationManager.IMPORTANCE_DEFAULT),
    /**
     * MIN importance keeps notifications silent and collapsed. NotificationHelperImpl refuses to
     * post on this channel.
     */
    TEST_SETTINGS("youdo_test_settings", R.string.notifications_test_settings_channel, NotificationManager.IMPORTANCE_MIN),
    OTHER("youdo_other", R.string.notifications_other_channel, NotificationManager.IMPORTANCE_DEFAULT)
}
