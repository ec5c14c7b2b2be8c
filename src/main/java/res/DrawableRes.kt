/*
 * Static drawable resource ids for the design-system views, readable from Java without INSTANCE.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (drawable). */
object DrawableRes {
    /**
     * A disclosure drawable separate from icDisclosure below.
     */
    @JvmField val CELL_COMMENT_ROW_DISCLOSURE = R.drawable.design_system_cell_comment_row_disclosure
    @JvmField val bgAttentionBannerIcon = R.drawable.design_system_bg_attention_banner_icon
    @JvmField val bgSelectableCell = R.drawable.design_system_bg_selectable_cell
    @JvmField val crossIcon = R.drawable.design_system_cross_icon
    @JvmField val helpIcon = R.drawable.design_system_help_icon
    @JvmField val icDisclosure = R.drawable.design_system_ic_disclosure
    @JvmField val mainButtonBackground = R.drawable.design_system_main_button_background
    @JvmField val passwordHidden = R.drawable.design_system_password_hidden
    @JvmField val passwordShown = R.drawable.design_system_password_shown
    /**
     * Reads the balloon background resource under the popup name, like the popup paddings in
     * DimenRes.
     */
    @JvmField val popup_background = R.drawable.design_system_balloon_background
}
