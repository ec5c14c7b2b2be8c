/*
 * Draws a full-width horizontal rule whose side insets, thickness and color all come from the
 * given SeparatorStyle, combined in one Spacer modifier chain.
 */
package com.zalmefen.designSystem.compose.components.separators

import theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Separator(
    modifier: Modifier = Modifier,
    style: SeparatorStyle
) {
    // Indented, Inset, Text and Icon start 16dp in; Default starts flush.
    val startSpacerValue = when (style) {
        is SeparatorStyle.Indented,
        is SeparatorStyle.Inset,
        is SeparatorStyle.Text,
        is SeparatorStyle.Icon -> 16.dp
        else -> 0.dp
    }
    // Only Inset also stops 16dp short of the end, so it is inset on both sides.
    val endSpacerValue = when (style) {
        is SeparatorStyle.Inset -> 16.dp
        else -> 0.dp
    }
    // There is no else branch, so a new SeparatorStyle subtype must be handled here and in the
    // height mapping before this compiles.
    val fillColor = when (style){
        is SeparatorStyle.Indented,
        is SeparatorStyle.Inset,
        is SeparatorStyle.Default -> { AppColors.separatorDefault() }
        is SeparatorStyle.Text -> { AppColors.separatorText() }
        is SeparatorStyle.Icon -> { AppColors.separatorIcon() }
    }
    val height = when (style){
        is SeparatorStyle.Indented,
        is SeparatorStyle.Inset,
        is SeparatorStyle.Default -> { 1.dp }
        is SeparatorStyle.Text,
        is SeparatorStyle.Icon -> { 2.dp }
    }

    // Padding comes before fillMaxWidth and background, so the insets stay unpainted: Inset in a
    // 360dp row paints a 328dp bar.
    Spacer(
        modifier = modifier
            .padding(start = startSpacerValue, end = endSpacerValue)
            .fillMaxWidth()
            .height(height)
            .background(fillColor)
    )
}
