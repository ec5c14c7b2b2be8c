package com.zalmefen.designSystem.compose.components.buttons

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Styles of SingleButton. Solid fills the button with color (rippleColor on press); Outlined draws
 * text and border in color, or disabledColor when disabled.
 */
sealed class ButtonStyles {
    abstract val color: Color

    sealed class Solid(
        override val color: Color,
        val rippleColor: Color,
    ) : ButtonStyles() {
        data object Default : Solid(AppColors.violet, AppColors.white.copy(alpha = 0.3f))
        data object Primary : Solid(AppColors.violet, AppColors.white.copy(alpha = 0.3f))
        data object Secondary : Solid(AppColors.orange, AppColors.white.copy(alpha = 0.3f))
        data object Tertiary : Solid(AppColors.green, AppColors.white.copy(alpha = 0.3f))
    }

    sealed class Outlined(
        override val color: Color,
        val disabledColor: Color = AppColors.disabledColor,
    ) : ButtonStyles() {
        data object Primary : Outlined(AppColors.violet)
        data object Secondary : Outlined(AppColors.orange)
        data object Tertiary : Outlined(AppColors.green)
    }
}
