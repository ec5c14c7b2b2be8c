package activityNavigation

import com.zalmefen.R

/** Colours of the auth pages. */
object ItemColors {
    @JvmField val linkColor = R.color.auth3_link
}
