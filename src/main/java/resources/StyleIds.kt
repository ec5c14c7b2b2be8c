/*
 * Holds the design-system text appearance style ids as @JvmField statics. Each one is passed to
 * TextView.setTextAppearance or TextViewCompat.setTextAppearance to apply that style's text
 * attributes to a view.
 */
package resources

import com.zalmefen.R

/** Resource ids of the design-system views (style). */
object StyleIds {
    @JvmField val allcaps = R.style.DesignSystem_TextAppearance_Allcaps
    @JvmField val coverTitle = R.style.DesignSystem_TextAppearance_CoverTitle
    @JvmField val footnote = R.style.DesignSystem_TextAppearance_Footnote
    /**
     * h1 and h1Bold are separate styles, so a bold heading needs the second id.
     */
    @JvmField val h1 = R.style.DesignSystem_TextAppearance_H1
    @JvmField val h1Bold = R.style.DesignSystem_TextAppearance_H1Bold
    @JvmField val h2 = R.style.DesignSystem_TextAppearance_H2
    @JvmField val largeTitle = R.style.DesignSystem_TextAppearance_LargeTitle
    @JvmField val paragraph = R.style.DesignSystem_TextAppearance_Paragraph
    @JvmField val smallFootnote = R.style.DesignSystem_TextAppearance_SmallFootnote
    @JvmField val smallParagraph = R.style.DesignSystem_TextAppearance_SmallParagraph
    @JvmField val smallTitle = R.style.DesignSystem_TextAppearance_SmallTitle
    @JvmField val taskParagraph = R.style.DesignSystem_TextAppearance_TaskParagraph
    @JvmField val taskTitle = R.style.DesignSystem_TextAppearance_TaskTitle
    /**
     * Unlike the entries above, bottomSheetDialogTheme is a theme, not a TextAppearance style.
     * StyleResources.SheetDialog names the same resource.
     */
    @JvmField val bottomSheetDialogTheme = R.style.BottomSheetDialogTheme
}
