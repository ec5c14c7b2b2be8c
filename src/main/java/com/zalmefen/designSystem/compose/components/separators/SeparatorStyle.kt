package com.zalmefen.designSystem.compose.components.separators

/**
 * Separator styles: Default spans the width; Indented, Text and Icon are inset 16dp at the start
 * (Text and Icon draw a 2dp line), Inset 16dp at both ends.
 */
sealed class SeparatorStyle {
    data object Default : SeparatorStyle()
    data object Indented : SeparatorStyle()
    data object Inset : SeparatorStyle()
    data object Text : SeparatorStyle()
    data object Icon : SeparatorStyle()
}
