/*
 * Static dimension resource ids for the design-system views.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (dimen). */
object DimenRes {
    @JvmField val cellHeight = R.dimen.design_system_cell_height
    /**
     * The popup padding entries read the balloon's start and end resources.
     */
    @JvmField val popup_padding_left = R.dimen.design_system_balloon_padding_start
    @JvmField val popup_padding_right = R.dimen.design_system_balloon_padding_end
    @JvmField val arrow_height = R.dimen.design_system_toolbar_height
}
