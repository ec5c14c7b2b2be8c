/*
 * Maps a slider's enabled, modified and active flags to one of twelve stored colors, six for the
 * track and six for tick marks, and returns the chosen color as Compose State. A disabled slider
 * ignores the modified flag, so each query lands in one of three color pairs. Equality and hashing
 * cover all twelve colors, so two instances built from the same colors compare equal.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Built by SliderDefaults.colors and marked immutable because every field is a read-only Color
 * value.
 */
@Immutable
internal class DefaultSliderColors(
    private val activeTrackColor: Color,
    private val inactiveTrackColor: Color,
    private val modifiedActiveTrackColor: Color,
    private val modifiedInactiveTrackColor: Color,
    private val disabledActiveTrackColor: Color,
    private val disabledInactiveTrackColor: Color,
    private val activeTickColor: Color,
    private val inactiveTickColor: Color,
    private val modifiedActiveTickColor: Color,
    private val modifiedInactiveTickColor: Color,
    private val disabledActiveTickColor: Color,
    private val disabledInactiveTickColor: Color
) : SliderColors {

    @Composable
    override fun tickColor(enabled: Boolean, active: Boolean, modified: Boolean): State<Color> {
        // Enabled is tested first, then modified, then active; for example enabled=true,
        // modified=false, active=true yields activeTickColor, while enabled=false picks a disabled
        // color whatever modified is.
        val color = when (enabled) {
            true -> when (modified) {
                true -> when (active) {
                    true -> modifiedActiveTickColor
                    false -> modifiedInactiveTickColor
                }
                false -> when (active) {
                    true -> activeTickColor
                    false -> inactiveTickColor
                }
            }
            false -> when (active) {
                true -> disabledActiveTickColor
                false -> disabledInactiveTickColor
            }
        }
        // rememberUpdatedState keeps one State object across recompositions and updates its value,
        // so readers of the State see the new color when the flags change.
        return rememberUpdatedState(color)
    }
    @Composable
    override fun trackColor(enabled: Boolean, active: Boolean, modified: Boolean): State<Color> {
        // Same selection order as tickColor, drawing from the track colors instead.
        val color = when (enabled) {
            true -> when (modified) {
                true -> when (active) {
                    true -> modifiedActiveTrackColor
                    false -> modifiedInactiveTrackColor
                }
                false -> when (active) {
                    true -> activeTrackColor
                    false -> inactiveTrackColor
                }
            }
            false -> when (active) {
                true -> disabledActiveTrackColor
                false -> disabledInactiveTrackColor
            }
        }
        return rememberUpdatedState(color)
    }

    /**
     * Compares all twelve colors one by one and stops at the first mismatch; an instance of any
     * other SliderColors implementation is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DefaultSliderColors) return false

        if (activeTrackColor != other.activeTrackColor) return false
        if (inactiveTrackColor != other.inactiveTrackColor) return false
        if (modifiedActiveTrackColor != other.modifiedActiveTrackColor) return false
        if (modifiedInactiveTrackColor != other.modifiedInactiveTrackColor) return false
        if (disabledActiveTrackColor != other.disabledActiveTrackColor) return false
        if (disabledInactiveTrackColor != other.disabledInactiveTrackColor) return false
        if (activeTickColor != other.activeTickColor) return false
        if (inactiveTickColor != other.inactiveTickColor) return false
        if (modifiedActiveTickColor != other.modifiedActiveTickColor) return false
        if (modifiedInactiveTickColor != other.modifiedInactiveTickColor) return false
        if (disabledActiveTickColor != other.disabledActiveTickColor) return false
        if (disabledInactiveTickColor != other.disabledInactiveTickColor) return false

        return true
    }

    /**
     * Folds the colors in constructor order with the multiply-by-31 scheme, so instances that
     * equals treats as equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = activeTrackColor.hashCode()
        result = 31 * result + inactiveTrackColor.hashCode()
        result = 31 * result + modifiedActiveTrackColor.hashCode()
        result = 31 * result + modifiedInactiveTrackColor.hashCode()
        result = 31 * result + disabledActiveTrackColor.hashCode()
        result = 31 * result + disabledInactiveTrackColor.hashCode()
        result = 31 * result + activeTickColor.hashCode()
        result = 31 * result + inactiveTickColor.hashCode()
        result = 31 * result + modifiedActiveTickColor.hashCode()
        result = 31 * result + modifiedInactiveTickColor.hashCode()
        result = 31 * result + disabledActiveTickColor.hashCode()
        result = 31 * result + disabledInactiveTickColor.hashCode()
        return result
    }
}
