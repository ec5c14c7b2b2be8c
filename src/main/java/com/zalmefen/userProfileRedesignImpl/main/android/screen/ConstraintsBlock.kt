package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstraintsBlock(
    private val root: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    // Places the element below [root] and stretches it down to the parent's bottom.
    override fun invoke(p1: ConstrainScope) {

        p1.top.linkTo(root.bottom)

        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
        // The height fills the space between root's bottom and the parent's bottom only because
        // both vertical links are set; dropping either loses the stretch.
        p1.height = Dimension.fillToConstraints

    }
}
