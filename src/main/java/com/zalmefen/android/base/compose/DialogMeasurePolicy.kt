/*
 * Measures every child with the incoming constraints and stacks them all at the top-left corner.
 * The layout takes the size of the widest and the tallest child.
 */
package com.zalmefen.android.base.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object DialogMeasurePolicy: MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        // For example, children 120 and 200 pixels wide give a width of 200. With no children, the
        // width falls back to constraints.minWidth.
        val width = placeables.maxOfOrNull { placeable ->
            placeable.width
        } ?: constraints.minWidth

        // Height follows the same rule on its own, so it may come from a different child than the
        // width.
        val height = placeables.maxOfOrNull { placeable ->
            placeable.height
        } ?: constraints.minHeight

        return layout(width, height) {
            placeChildren(placeables)
        }
    }

    private fun Placeable.PlacementScope.placeChildren(
        placeables: List<Placeable>
    ) {
        // Every child is placed at (0, 0), so later children draw over earlier ones.
        placeables.forEach { placeable ->
            placeable.place(0, 0)
        }
    }

}
