package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
 * Constraints that pin the element's top to the parent's top.
 *
 * The element is hidden while the flag in [state] is set.
 *
 * @param state Mutable state holding the visibility flag
 */
class ConstrainedToggleLayout(
    private val state: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.applyConstraints()
    }

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(parent.top)
        // Gone rather than Invisible means the element takes no space, so anything linked to it
        // collapses onto its anchors.
        visibility = if (state.isBooleanStateTrue()) {
            Visibility.Gone
        } else {
            Visibility.Visible
        }
    }
}
