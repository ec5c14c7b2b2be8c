/*
 * One shared body style: 15 sp medium-weight text on 20 sp lines, in the primary text colour.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors

/** Text styles of the design-system's Text. */
object TextStyles {
    val Body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
}
