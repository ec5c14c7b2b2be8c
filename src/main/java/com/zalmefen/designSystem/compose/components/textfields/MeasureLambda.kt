/*
 * Function object that stores a measurer, its measurables and constraint sets, and on invoke
 * forwards all three together with the given scope to measurer.q.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.f0_2

internal class MeasureLambda(
    private val measurer: f0_2,
    private val measurables: List<*>,
    private val constraintSets: Map<*, *>,
) : (Placeable.a_2) -> Unit {
    override fun invoke(measurePolicyScope: Placeable.a_2) {
        measurer.q(
            measurePolicyScope,
            measurables,
            constraintSets
        )
    }
}
