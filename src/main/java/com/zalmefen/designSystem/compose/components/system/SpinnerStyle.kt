package com.zalmefen.designSystem.compose.components.system

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Spinner styles: each picks a Lottie asset; White is tinted with its color. */
sealed class SpinnerStyle {
    data object SpinnerStyleDefaults : SpinnerStyle()
    data object Dark : SpinnerStyle()
    data object NoBgLight : SpinnerStyle()
    data object NoBgDark : SpinnerStyle()
    data object Ring : SpinnerStyle()
    data class White(val color: Color = AppColors.white) : SpinnerStyle()
}
