/*
 * Gives callers a single entry point for slider colors, passing each of the twelve colors
 * unchanged by name into the internal DefaultSliderColors and returning it as the public
 * SliderColors interface, so the concrete class stays hidden outside the module.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SliderDefaults {
    /**
     * No parameter has a default value, so callers must supply every color; named arguments keep
     * the twelve same-typed parameters from being swapped.
     */
    @Composable
    fun colors(
        activeTrackColor: Color,
        inactiveTrackColor: Color,
        modifiedActiveTrackColor: Color,
        modifiedInactiveTrackColor: Color,
        disabledActiveTrackColor: Color,
        disabledInactiveTrackColor: Color,
        activeTickColor: Color,
        inactiveTickColor: Color,
        modifiedActiveTickColor: Color,
        modifiedInactiveTickColor: Color,
        disabledActiveTickColor: Color,
        disabledInactiveTickColor: Color
    ): SliderColors = DefaultSliderColors(
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        modifiedActiveTrackColor = modifiedActiveTrackColor,
        modifiedInactiveTrackColor = modifiedInactiveTrackColor,
        disabledActiveTrackColor = disabledActiveTrackColor,
        disabledInactiveTrackColor = disabledInactiveTrackColor,
        activeTickColor = activeTickColor,
        inactiveTickColor = inactiveTickColor,
        modifiedActiveTickColor = modifiedActiveTickColor,
        modifiedInactiveTickColor = modifiedInactiveTickColor,
        disabledActiveTickColor = disabledActiveTickColor,
        disabledInactiveTickColor = disabledInactiveTickColor
    )
}
