/*
 * Draws a full-width solid band in the big-separator color, 16dp tall unless another height is
 * passed.
 */
package com.zalmefen.designSystem.compose.components.separators

import theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SeparatorBig(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp
) {
    // The caller's modifier comes first, so its constraints apply before the full-width fill and
    // background.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(AppColors.separatorBig())
    )
}
