/*
 * Two text styles, each coloured from YDColors: body in the primary text colour, caption in the
 * secondary.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text styles of the radio cells. */
object YDTypography {
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = YDColors.textPrimary)
    val caption = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, color = YDColors.textSecondary)
}
