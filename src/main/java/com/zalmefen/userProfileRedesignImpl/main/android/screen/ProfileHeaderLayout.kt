package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints that place the element between [header] and the parent's bottom,
 * filling the height in between.
 *
 * @param header Reference the element is placed below
 */
class ProfileHeaderLayout(
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.applyHeaderConstraints()
    }

    private fun ConstrainScope.applyHeaderConstraints() {
        top.linkTo(header.bottom)
        bottom.linkTo(parent.bottom)
        // This stretches the height from the header's bottom to the parent's bottom. Without it,
        // the element keeps its own height and is centered in that gap.
        height = Dimension.fillToConstraints
    }
}
