/*
 * Declares how a slider asks for its colors: each call takes the enabled, active and modified
 * flags and returns the tick or track color as Compose State.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface SliderColors {
    @Composable
    fun tickColor(enabled: Boolean, active: Boolean, modified: Boolean): State<Color>
    @Composable
    fun trackColor(enabled: Boolean, active: Boolean, modified: Boolean): State<Color>
}
