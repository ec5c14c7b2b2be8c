/*
 * Performs one placement step by handing the stored placeables and the measurable-to-placeable
 * map, together with the given placement scope, to the measurer's q method.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class FlexTextFieldMeasure(
    private val measurer: Measurer,
    private val placeables: List<Placeable>,
    private val placeableMap: Map<Measurable, Placeable>
) {

    fun measure(scope: Placeable.PlacementScope) {
        measurer.q(scope, placeables, placeableMap)
    }
}
