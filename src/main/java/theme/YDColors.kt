/*
 * Maps each colour role onto the shared AppColors palette; iconPrimary and textPrimary both
 * resolve to the same palette entry.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours of the radio cells. */
object YDColors {
    val backgroundPrimary = AppColors.white
    val iconPrimary = AppColors.textPrimary
    val textPrimary = AppColors.textPrimary
    val textSecondary = AppColors.textSecondary
    val radioSelected = AppColors.violet
    val radioUnselected = AppColors.midGray
    val radioHighlighted = AppColors.red
    val radioDisabled: Color = AppColors.lightGray
}
