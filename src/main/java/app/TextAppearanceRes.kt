package app

import com.zalmefen.R

/** Resource ids of the field views (style). */
object TextAppearanceRes {
    @JvmField val field_title = R.style.DesignSystem_TextAppearance_FieldTitle
    @JvmField val label = R.style.DesignSystem_TextAppearance_SmallFootnote
}
