package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

/**
 * Constraints that place the element below [indicator].
 *
 * The element is hidden while the flag in [state] is set.
 *
 * @param indicator Reference the element is placed below
 * @param state Mutable state holding the visibility flag
 */
class ToggleIndicatorLayout(
    private val indicator: ConstrainedLayoutReference,
    private val state: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.applyIndicatorConstraints()
    }

    private fun ConstrainScope.applyIndicatorConstraints() {
        // Only the top is constrained, so horizontal placement is left to ConstraintLayout
        // defaults.
        top.linkTo(indicator.bottom)
        // When the flag is set, the element becomes Gone and takes no space, so items linked below
        // it move up to its anchor.
        visibility = if (state.isBooleanStateTrue()) {
            Visibility.Gone
        } else {
            Visibility.Visible
        }
    }
}
