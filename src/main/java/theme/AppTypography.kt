/*
 * Collects the text styles the components read, each with a fixed size, line height and weight,
 * and with colours taken from AppColors when the object is first used. title() and body() return
 * the very properties of those names, unchanged.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the design system. The @Composable forms give the same style as the property of
 * that name, coloured for the current screen.
 */
object AppTypography {
    val headline2 = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val h4 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val heading6 = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val texth2 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val title = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
    val subtitle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val bodySmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = AppColors.textPrimary)
    val description = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    /**
     * label carries no colour, so the colour stays unspecified in the style and comes from
     * wherever the style is applied.
     */
    val label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val cellText = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val cellHelperText = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.cellHelperText)
    private val buttonStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

    @Composable
    fun title(): TextStyle = title

    @Composable
    fun body(): TextStyle = body

    /**
     * button and buttonTextStyle return the same private style, so a change to buttonStyle reaches
     * both.
     */
    @Composable
    fun button(): TextStyle = buttonStyle

    @Composable
    fun buttonTextStyle(): TextStyle = buttonStyle

    /**
     * Unlike the other getters, this one builds a new style on each call. It has the same size and
     * line height as description, and its colour comes from AppColors.labelText.
     */
    @Composable
    fun labelStyle(): TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.labelText())
}
