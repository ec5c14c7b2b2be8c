/*
 * Holds design-system style resource ids as static fields for Java and Kotlin callers.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (style). */
object TextAppearanceRes {
    @JvmField val SingleLineNormal = R.style.DesignSystem_TextAppearance_SingleLineNormal
    @JvmField val SingleLineSmall = R.style.DesignSystem_TextAppearance_SingleLineSmall
    @JvmField val fieldInput = R.style.DesignSystem_TextAppearance_FieldInput
    @JvmField val fieldValue = R.style.DesignSystem_TextAppearance_FieldValue
    /**
     * Unlike the four above, this is a DesignSystem_Animation style, not a text appearance.
     */
    @JvmField val PopupWithArrow = R.style.DesignSystem_Animation_PopupWithArrow
}
