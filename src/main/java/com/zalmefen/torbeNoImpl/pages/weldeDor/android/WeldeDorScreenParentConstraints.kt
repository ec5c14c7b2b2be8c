/*
 * Constraint block that only pins an element's bottom edge to its parent's bottom.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.constraintlayout.compose.ConstrainScope

internal object WeldeDorScreenParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
