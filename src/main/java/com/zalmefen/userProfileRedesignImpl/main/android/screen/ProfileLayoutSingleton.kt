package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Constraints that pin the element to the parent's bottom and stretch it
 * between the parent's start and end with 16dp margins.
 *
 * Captures nothing, so a single shared instance is used.
 */
object ProfileLayoutSingleton : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.applyLayoutConstraints()
    }

    private fun ConstrainScope.applyLayoutConstraints() {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start, 16.dp)
        end.linkTo(parent.end, 16.dp)
        // The width fills the space between the margins. On a 360dp-wide parent the element is
        // 328dp wide (360 minus 16 on each side).
        width = Dimension.fillToConstraints
    }
}
