/*
 * Defines fixed text styles for the redesigned components. Each pairs a size with a line height
 * four to six sp larger, for example 22 on 28 or 12 on 16, and takes its colour from AppColors.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the redesigned components: sections, cells, navbar and text fields. */
object DesignTypography {
    /**
     * Colours are read from AppColors once, when this object is first used, so later screens get
     * the same fixed colours.
     */
    val headline = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val sectionTitle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val caption = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    val cellTitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val cellSubtitle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.cellSubtitle)
    val labelStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    val inputStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val navbarTitle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val navbarSubtitle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    /**
     * The only style here coloured violet; the rest use AppColors' text and cell roles.
     */
    val navbarAction = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium, color = AppColors.violet)
    val basicSmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = AppColors.textPrimary)
    val basicTiny = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = AppColors.textSecondary)
    // the Compose wizard step's date cells (wizard-ixsara)
    val subtitle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    /**
     * Has the same values as body but is a separate instance, so the two can be changed apart.
     * subtitle above likewise matches AppTypography.subtitle.
     */
    val body1 = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
}
