/*
 * Lists more design-system text appearance style ids as @JvmField statics, alongside StyleIds, for
 * TextView.setTextAppearance.
 */
package resources

import com.zalmefen.R

/** Resource ids of the design-system views (style). */
object TextAppearanceRes {
    @JvmField val badge = R.style.DesignSystem_TextAppearance_Badge
    @JvmField val bigBadge = R.style.DesignSystem_TextAppearance_BigBadge
    /**
     * checkedTitle and uncheckedTitle are two separate styles. A view that switches between
     * checked states has to apply the matching one each time.
     */
    @JvmField val checkedTitle = R.style.DesignSystem_TextAppearance_CheckedTitle
    @JvmField val cloudMessage = R.style.DesignSystem_TextAppearance_CloudMessage
    @JvmField val fieldCaption = R.style.DesignSystem_TextAppearance_FieldCaption
    @JvmField val fieldText = R.style.DesignSystem_TextAppearance_FieldText
    @JvmField val floatingTitle = R.style.DesignSystem_TextAppearance_FloatingTitle
    @JvmField val title = R.style.DesignSystem_TextAppearance_Title
    @JvmField val uncheckedTitle = R.style.DesignSystem_TextAppearance_UncheckedTitle
}
