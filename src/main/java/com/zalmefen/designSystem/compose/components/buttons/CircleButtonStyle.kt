package com.zalmefen.designSystem.compose.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Styles of CircleButton: Solid is a filled circle with a shadow, Outlined a white circle with a
 * ring. Primary and Secondary are the two solid colourings of the preview.
 */
sealed class CircleButtonStyle {

    open class Solid(
        private val enabledBackground: Color = AppColors.violet,
        private val enabledIcon: Color = AppColors.white,
    ) : CircleButtonStyle() {
        @Composable
        fun GETEnabledBackground(): Color = enabledBackground

        @Composable
        fun GETDisabledBackground(): Color = AppColors.disabledColor

        @Composable
        fun GETEnabledIcon(): Color = enabledIcon

        @Composable
        fun GETDisabledIcon(): Color = AppColors.white
    }

    open class Outlined(
        private val enabledIcon: Color = AppColors.violet,
        private val enabledBorder: Color = AppColors.lightViolet,
    ) : CircleButtonStyle() {
        @Composable
        fun GETDisabledBackground(): Color = AppColors.extraLightGray

        @Composable
        fun GETEnabledIcon(): Color = enabledIcon

        @Composable
        fun GETDisabledIcon(): Color = AppColors.midGray

        @Composable
        fun GETEnabledBorder(): Color = enabledBorder
    }

    data object Primary : Solid()

    data object Secondary : Solid(enabledBackground = AppColors.white, enabledIcon = AppColors.violet)
}
