/*
 * Places an element with its bottom on labelRef's top and its start at the parent's start. It is
 * at content width, with its end bounded by prefixRef.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PrefixConstraints(
    private val labelRef: ConstrainedLayoutReference,
    private val prefixRef: ConstrainedLayoutReference?,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(labelRef.top)
            start.linkTo(parent.start)
            end.linkTo(
                prefixRef?.start
                    ?: parent.end,
            )
            width = Dimension.wrapContent
        }
    }
}
