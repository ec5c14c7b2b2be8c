package com.zalmefen.designSystem.compose.components.system

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Message styles: Default is text alone; Icon and Text add a divider and a trailing icon or text
 * and make the message clickable.
 */
sealed class MessageStyle {
    open fun backgroundColor(): Color = AppColors.extraLightViolet
    open fun textColor(): Color = AppColors.textPrimary
    open fun rippleColor(): Color = AppColors.lightViolet
    open fun dividerColor(): Color = AppColors.violet

    data object Default : MessageStyle()

    data class Icon(@DrawableRes private val iconRes: Int) : MessageStyle() {
        @DrawableRes
        fun icon(): Int = iconRes
    }

    data class Text(private val trailingText: String) : MessageStyle() {
        fun text(): String = trailingText
    }
}
