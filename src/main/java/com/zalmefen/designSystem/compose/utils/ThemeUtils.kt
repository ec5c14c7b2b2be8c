package com.zalmefen.designSystem.compose.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun setNoRippleAlphaTheme(
    content: @Composable () -> Unit,
) {
    // Only content composed inside this call sees no ripple configuration, so ripples there draw
    // nothing.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null,
    ) {
        content()
    }
}
