package resources

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object ColorIds {
    @JvmField val textPrimary = R.color.design_system_text_primary
}
