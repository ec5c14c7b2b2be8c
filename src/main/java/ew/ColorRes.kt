package ew

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object ColorRes {
    @JvmField val textHint = R.color.design_system_text_hint
    @JvmField val textPrimary = R.color.design_system_text_primary
}
