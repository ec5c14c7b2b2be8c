/*
 * Keeps a measurer, a list of measurables and a string-keyed map of measurable lists, and on
 * applyConstraints hands all three with the caller's placement scope to measurer.q.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.f0_2

private class UserReviewLayoutLambda2(
    private val measurer: f0_2,
    private val measurables: List<Measurable>,
    private val measures: Map<String, List<Measurable>>
) {
    /**
     * Performs ConstraintLayout's layout within a [Placeable.PlacementScope]
     */
    fun applyConstraints(scope: Placeable.PlacementScope) {
        // The stored list and map are passed exactly as given at construction, on every call.
        measurer.q(scope, measurables, measures)
    }
}
