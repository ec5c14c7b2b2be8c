/*
 * Turns a caller-held value into a drawn position, and horizontal drag deltas back into values.
 * The value's share of the range sets where the thumb sits. A draggable state converts dragged
 * pixels into range units using the measured width, and the Canvas paints both tracks and the
 * thumb from that share. The value is not stored here, so the thumb moves only when the caller
 * passes the reported value back in.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * A cell with an optional icon, a title and a seek bar under them. The value comes from the
 * caller and stays within [valueRadius]; a drag along the bar reports each new value through
 * [onValueChange]. A disabled bar is drawn in the disabled colours and does not move.
 */
@Composable
fun CellSeekBar(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    title: String,
    value: Float,
    valueRadius: ClosedFloatingPointRange<Float>,
    enabled: Boolean = true,
    colors: SliderColors = SliderDefaults.colors(
        activeTrackColor = DesignColors.controlChecked,
        inactiveTrackColor = DesignColors.controlUnchecked,
        modifiedActiveTrackColor = DesignColors.controlChecked,
        modifiedInactiveTrackColor = DesignColors.controlUnchecked,
        disabledActiveTrackColor = DesignColors.switchDisabledChecked,
        disabledInactiveTrackColor = DesignColors.switchDisabledUnchecked,
        activeTickColor = DesignColors.controlChecked,
        inactiveTickColor = DesignColors.controlUnchecked,
        modifiedActiveTickColor = DesignColors.controlChecked,
        modifiedInactiveTickColor = DesignColors.controlUnchecked,
        disabledActiveTickColor = DesignColors.switchDisabledChecked,
        disabledInactiveTickColor = DesignColors.switchDisabledUnchecked
    ),
    onValueChange: (Float) -> Unit,
) {
    // The range length in value units; for 0..100 it is 100.
    val span = valueRadius.endInclusive - valueRadius.start
    // For example, a range of 0..100 with value 25 gives 0.25, and value 130 is clamped to 1. A
    // zero-length range such as 5..5 gives 0, which also avoids dividing by zero.
    val fraction = if (span > 0f) ((value - valueRadius.start) / span).coerceIn(0f, 1f) else 0f
    // The measured bar width in pixels, 0 until the first size callback, kept in state so the drag
    // lambda reads the latest width.
    var widthPx by remember { mutableStateOf(0) }
    // Clamped into range and refreshed on every recomposition, so the remembered drag lambda
    // starts from the value last passed in without being rebuilt.
    val currentValue by rememberUpdatedState(value.coerceIn(valueRadius))
    // Keeps the newest callback for the same remembered lambda.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // The drag moves the value by the dragged share of the bar's width.
    val dragState = remember(valueRadius) {
        // The state is rebuilt when valueRadius changes, so the span and bounds it captured stay
        // in step with the range. Until the width is known, drags report nothing.
        SliderDraggableState { delta ->
            if (widthPx > 0) {
                // For example, with width 400px, range 0..100 and value 25, a 40px drag right
                // gives 25 + 40 / 400 * 100 = 35. A drag past either end is clamped to the range
                // bounds.
                val next = (currentValue + delta / widthPx * span).coerceIn(valueRadius)
                currentOnValueChange(next)
            }
        }
    }
    // All three colours are read with modified = false, so the modified entries given in the
    // defaults are not used by this bar. The thumb takes the active tick colour.
    val activeTrack by colors.trackColor(enabled, active = true, modified = false)
    val inactiveTrack by colors.trackColor(enabled, active = false, modified = false)
    val thumb by colors.tickColor(enabled, active = true, modified = false)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignColors.cellBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no icon, the title starts at the cell's 16dp padding; with one, the icon's 16dp
            // end padding separates the two.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = DesignColors.icon
                )
            }
            Text(text = title, style = DesignTypography.cellTitle, color = DesignColors.textPrimary)
        }
        // Size and drag handling sit on the Canvas itself, so the width that converts deltas is
        // the same width the x positions below are drawn from. With enabled false, drags are
        // ignored.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(24.dp)
                .onSizeChanged { widthPx = it.width }
                .draggable(dragState, Orientation.Horizontal, enabled = enabled)
        ) {
            // Both lines run along the vertical centre, 12px of a 24px-high area.
            val y = size.height / 2
            // With width 400px and fraction 0.25, the active line and the thumb's centre end at x
            // = 100.
            val x = size.width * fraction
            // Drawn in order: the full inactive line, then the active line over its left part,
            // then the thumb on top. Both lines are 4dp wide with round caps.
            drawLine(inactiveTrack, Offset(0f, y), Offset(size.width, y), 4.dp.toPx(), StrokeCap.Round)
            drawLine(activeTrack, Offset(0f, y), Offset(x, y), 4.dp.toPx(), StrokeCap.Round)
            // A circle of 10dp radius is centred on the active line's end.
            drawCircle(thumb, radius = 10.dp.toPx(), center = Offset(x, y))
        }
    }
}
