/*
 * Provides the same blocking loading overlay for this map: a tap-absorbing full-size box with a
 * regular progress indicator in the middle.
 */
package com.zalmefen.designSystem.compose.components.map.huaweiMap

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.MapProgressIndicator
import components.ProgressIndicatorStyle

internal object HuaweiMapComposables {

    /**
     * Declared as an AnimatedVisibilityScope extension, so it fits AnimatedVisibility content even
     * though the scope is unused.
     */
    val composable: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                // Consumes clicks so they don't pass through the overlay
                .clickable {}
        ) {
            // Centered by alignment, with 36.dp of padding added only on the top and bottom.
            MapProgressIndicator(
                ProgressIndicatorStyle.Regular,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 36.dp)
            )
        }
    }
}
