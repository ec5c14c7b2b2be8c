package app.registration.data

import com.zalmefen.R

/**
 * Drawables of the notification settings screen.
 */
object DrawableResources {
    @JvmField val backIcon = R.drawable.ic_back
}
