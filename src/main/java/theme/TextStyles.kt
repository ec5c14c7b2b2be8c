/*
 * Lists fixed Compose text styles, each with a size, a line height, an optional weight and a
 * colour from AppColors, read when the object is first used.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Compose copies of the text appearances of the View styles (StyleIds): the typography preview
 * draws each over its View twin, so sizes and weights match those styles.
 */
object TextStyles {
    val coverTitle = TextStyle(fontSize = 32.sp, lineHeight = 38.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    /**
     * h1 and h1Bold differ only in weight, Medium against Bold, both at 24 on 30 sp.
     */
    val h1 = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val h1Bold = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val taskTitle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val h2 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val largeTitle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val paragraph = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    /**
     * taskParagraph is paragraph with a taller line, 24 sp instead of 22, for the same 16 sp text.
     */
    val taskParagraph = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, color = AppColors.textPrimary)
    val smallParagraph = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = AppColors.textPrimary)
    val smallTitle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val footnote = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    /**
     * The smallest size here: 11 sp text on 14 sp lines.
     */
    val smallFootnote = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, color = AppColors.textSecondary)
    /**
     * A TextStyle changes no letter case, so this style only spaces the letters by 1 sp; any
     * upper-casing is done on the text itself.
     */
    val allcaps = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.sp, color = AppColors.textPrimary)
}
