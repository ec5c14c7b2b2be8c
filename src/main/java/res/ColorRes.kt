/*
 * Exposes design-system colour resource ids as static fields for Java and Kotlin callers alike.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object ColorRes {
    @JvmField val ACCENT = R.color.design_system_accent
    @JvmField val CELL_COMMENT_ERROR_COLOR = R.color.design_system_cell_comment_error_color
    @JvmField val CELL_COMMENT_UNDERLINE_COLOR = R.color.design_system_cell_comment_underline_color
    /**
     * TEXT_PRIMARY and textPrimary below hold the same colour resource id.
     */
    @JvmField val TEXT_PRIMARY = R.color.design_system_text_primary
    @JvmField val bubbleLink = R.color.design_system_bubble_link
    @JvmField val cellTitleText = R.color.design_system_cell_title_text
    @JvmField val dividerDefault = R.color.design_system_divider_default
    @JvmField val error = R.color.design_system_error
    @JvmField val fieldHint = R.color.design_system_field_hint
    @JvmField val fieldHintStates = R.color.design_system_field_hint_states
    @JvmField val fieldText = R.color.design_system_field_text
    @JvmField val iconFieldError = R.color.design_system_icon_field_error
    @JvmField val iconFieldTitle = R.color.design_system_icon_field_title
    @JvmField val textDisabled = R.color.design_system_text_disabled
    @JvmField val textPrimary = R.color.design_system_text_primary
    @JvmField val textSecondary = R.color.design_system_text_secondary
    /**
     * underline, underlineFocused and underlineTextDefault are three distinct resources, not one
     * id under three names.
     */
    @JvmField val underline = R.color.design_system_underline
    @JvmField val underlineFocused = R.color.design_system_underline_focused
    @JvmField val underlineTextDefault = R.color.design_system_underline_text_default
}
