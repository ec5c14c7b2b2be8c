package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints that place the element below [sections] and stretch it
 * to the parent's start, end and bottom.
 *
 * @param sections Reference the element is placed below
 */
class ProfileSectionsLayout(
    private val sections: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.applySectionConstraints()
    }

    private fun ConstrainScope.applySectionConstraints() {
        // The top hangs from the bottom of sections rather than the parent, so the element moves
        // down as sections grow taller.
        top.linkTo(sections.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
