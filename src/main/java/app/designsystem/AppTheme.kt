package app.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors

/** Text styles of the classic (pre-redesign) components: fields, checkboxes, dialogs, pickers. */
object AppTheme {
    val title = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textPrimary)
    val caption = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = AppColors.textSecondary)
    val placeholderStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = AppColors.textDisabled)
    val button = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium, color = AppColors.violet)

    /** The same styles, for callers written against the theme instance. */
    object Instance {
        fun getInputTextStyle(): TextStyle = body
        fun getSupportingTextStyle(): TextStyle = caption
        val bodyStyle: TextStyle get() = body
    }
}
