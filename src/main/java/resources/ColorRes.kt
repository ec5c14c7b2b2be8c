/*
 * Lists design-system R.color ids as @JvmField vals, so Java reads them as static fields of
 * ColorRes. Each value is an id to resolve with ContextCompat.getColor or getColorStateList.
 */
package resources

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object ColorRes {
    @JvmField val error = R.color.design_system_error
    @JvmField val fieldBackground = R.color.design_system_field_background
    @JvmField val hint = R.color.design_system_hint
    @JvmField val shadowColor = R.color.design_system_shadow_color
    @JvmField val textColor = R.color.design_system_text_color
    @JvmField val textDefault = R.color.design_system_text_default
    /**
     * textPrimary points to the same resource as ColorIds.textPrimary, so both names yield one id.
     */
    @JvmField val textPrimary = R.color.design_system_text_primary
    @JvmField val titleDisabled = R.color.design_system_title_disabled
    @JvmField val titleNormal = R.color.design_system_title_normal
    @JvmField val underline = R.color.design_system_underline
    @JvmField val underlineFocused = R.color.design_system_underline_focused
}
