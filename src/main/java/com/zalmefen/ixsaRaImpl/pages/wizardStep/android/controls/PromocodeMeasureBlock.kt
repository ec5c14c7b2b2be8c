/*
 * Placement block for the constraint layout: when invoked with a placement scope, it hands that
 * scope, the measurables and the constraint map to the measurer's q.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PromocodeMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Any?>,
    private val constraints: Map<Any?, Any?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.q(scope, measurables, constraints)
    }
}
