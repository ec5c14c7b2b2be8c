/*
 * Places a trailing element 16dp below the parent's top and at least 8dp above labelRef's top. It
 * spans horizontally from the parent's start to 16dp short of its end.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class TrailingIconConstraints(
    private val labelRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(
                parent.top,
                margin = 16.dp,
            )
            end.linkTo(
                parent.end,
                margin = 16.dp,
            )
            bottom.linkTo(
                labelRef.top,
                margin = 8.dp,
            )
            width = Dimension.wrapContent
            // A bias of 1 pushes the element fully to the end link, so it sits 16dp from the
            // parent's end instead of centred.
            horizontalBias = 1f
        }
    }
}
