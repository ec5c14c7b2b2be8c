package com.zalmefen.designSystem.compose.utils

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun setNoRippleAlphaTheme(
    content: @Composable () -> Unit,
) {
    // Only content composed inside this call sees NoRippleTheme as its ripple theme.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme,
    ) {
        content()
    }
}
