/*
 * Places an element just above labelRef, with its bottom 10dp over labelRef's top. It is centred
 * between the parent's edges at its content width.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.compose.ui.unit.dp

internal class LabelConstraints(
    private val labelRef: ConstrainedLayoutReference,
    private val hasValue: Boolean,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(
                labelRef.top,
                margin = 10.dp,
            )

            width = Dimension.wrapContent
            // With no value the element is Gone, so it takes no space and anything linked to it
            // collapses.
            visibility = if (hasValue) Visibility.Visible else Visibility.Gone
        }
    }
}
