package app.registration.data

import com.zalmefen.R

/**
 * Layouts of the notification settings screen and its time picker.
 */
object LayoutResources {
    @JvmField val notificationSettings = R.layout.notification_settings_activity
    @JvmField val fragmentNotificationSettings = R.layout.fragment_notification_settings
    @JvmField val dialogTimePicker = R.layout.dialog_time_picker
}
