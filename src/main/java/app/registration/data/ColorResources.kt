package app.registration.data

import com.zalmefen.R

/**
 * Colours of the notification settings screen: the refresh spinner and the agreement link.
 */
object ColorResources {
    @JvmField val refreshColor = R.color.violet
    @JvmField val linkColor = R.color.violet
}
