package ew

import com.zalmefen.R

/** Resource ids of the design-system views (style). */
object TextAppearanceRes {
    @JvmField val body = R.style.DesignSystem_TextAppearance_Body
}
