package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement body for the ConstraintLayout measure policy.
 */
private fun ConstraintLayoutMeasureContent(
    measurer: Measurer,
    measurables: List<Measurable>,
    placeables: Map<Measurable, Placeable>,
): (Placeable.PlacementScope) -> Unit = { placementScope ->
    measurer.performLayout(placementScope, measurables, placeables)
}
