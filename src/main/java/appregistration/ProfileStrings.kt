/*
 * Gathers the R.string ids of the profile settings screen in one object so that screen code refers
 * to them by name. Each value is an Int id, not text, and becomes a string only through resources.
 */
package appregistration

import com.zalmefen.R

/**
 * Strings of the profile settings screen.
 */
object ProfileStrings {
    val profile_settings_title = R.string.profile_settings_title
    val profile_settings_personal_information_title = R.string.profile_settings_personal_information_title
    val profile_settings_login_password_title = R.string.profile_settings_login_password_title
    val profile_settings_notifications_title = R.string.profile_settings_notifications_title
    val profile_settings_logout_title = R.string.profile_settings_logout_title
    val profile_settings_logout_all_title = R.string.profile_settings_logout_all_title
    /**
     * Each confirmation dialog takes three ids, a title and two buttons, and the logout and
     * logout-from-all sets follow that same shape.
     */
    val logoutTitle = R.string.profile_settings_logout_dialog_title
    val logoutPositive = R.string.profile_settings_logout_dialog_positive
    val logoutNegative = R.string.profile_settings_logout_dialog_negative
    val logoutFromAllTitle = R.string.profile_settings_logout_all_dialog_title
    val logoutFromAllPositive = R.string.profile_settings_logout_all_dialog_positive
    val logoutFromAllNegative = R.string.profile_settings_logout_all_dialog_negative
    val logoutFromAllSuccessMessage = R.string.profile_settings_logout_all_success
    val cloudMessage = R.string.profile_settings_password_changed
    val version = R.string.profile_settings_version
}
