package resources

import com.zalmefen.R

/** Resource ids of the design-system views (dimen). */
object Dimens {
    @JvmField val balloonPaddingEnd = R.dimen.design_system_balloon_padding_end
    @JvmField val balloonPaddingStart = R.dimen.design_system_balloon_padding_start
    @JvmField val toolbarHeight = R.dimen.design_system_toolbar_height
}
