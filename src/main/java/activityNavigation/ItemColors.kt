package activityNavigation

import com.zalmefen.R

/** Colours of the auth pages and of the web SMS sign-in's additional-info form (links, the consent box's tints). */
object ItemColors {
    @JvmField val linkColor = R.color.auth3_link
    @JvmField val link = R.color.web_auth_link
    @JvmField val error = R.color.web_auth_error
    @JvmField val checkboxUnchecked = R.color.web_auth_checkbox_unchecked
    @JvmField val checkboxChecked = R.color.web_auth_checkbox_checked
}
