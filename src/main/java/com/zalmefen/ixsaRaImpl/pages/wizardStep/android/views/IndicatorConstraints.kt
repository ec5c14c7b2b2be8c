/*
 * Places an element 16dp above the parent's bottom edge. It is centred between the parent's start
 * and end at its own content width, and shown only while the field is focused.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.compose.ui.unit.dp

internal class IndicatorConstraints(
    private val isFocused: Boolean,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
            // Gone rather than Invisible, so an unfocused field gives the element no space.
            visibility = if (isFocused) Visibility.Visible else Visibility.Gone
        }
    }
}
