/*
 * Maps the notification settings screen's texts to string ids; the dialog's positive button reuses
 * the shared done string rather than one of the screen's own.
 */
package app.registration.data

import com.zalmefen.R

/**
 * Strings of the notification settings screen.
 */
object StringResources {
    @JvmField val toolbarTitle = R.string.notification_settings_title
    @JvmField val settingsLinkText = R.string.notification_settings_link_text
    @JvmField val dndFromTitle = R.string.notification_settings_dnd_from_title
    @JvmField val dndToTitle = R.string.notification_settings_dnd_to_title
    @JvmField val dialogPositiveButton = R.string.done
}
