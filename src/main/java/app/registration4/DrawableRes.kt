package app.registration4

import com.zalmefen.R

/**
 * Drawables of the task editor's field pages.
 */
object DrawableRes {
    @JvmField val HOME_AS_UP_ICON = R.drawable.ic_arrow_back_24
}
