/*
 * Exposes the drawable resource ids of the profile settings cells as properties of one object.
 * Each property is just the int id from R.drawable, resolved by whoever loads the icon.
 */
package profileresources

import com.zalmefen.R

/**
 * Icons of the profile settings screen's cells.
 */
object ProfileIcons {
    val profiles_icon_person_details = R.drawable.profiles_icon_person_details
    val profiles_icon_person_password = R.drawable.profiles_icon_person_password
    val profiles_icon_outline_notifications = R.drawable.profiles_icon_outline_notifications
    val profiles_icon_outline_logout = R.drawable.profiles_icon_outline_logout
    val profiles_icon_outline_logout_all = R.drawable.profiles_icon_outline_logout_all
}
