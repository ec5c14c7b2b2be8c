package activityNavigation

import com.zalmefen.R

/** Colours of the sign-in pages. */
object Colors {
    @JvmField val refresh_indicator = R.color.refresh_indicator
}
