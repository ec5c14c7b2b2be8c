/*
 * Placement callback that holds an f0_2 instance, a list of measurables and a
 * Measurable-to-Placeable map, and on invoke passes the placement scope and both collections to
 * that instance's q method.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.f0_2

class WeldeDorLambdaMeasureLambda(
    private val measurer: f0_2,
    private val measurables: List<Measurable>,
    private val layoutMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.q(scope, measurables, layoutMap)
    }
}
