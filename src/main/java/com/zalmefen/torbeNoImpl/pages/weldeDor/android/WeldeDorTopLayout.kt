package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint правила для элемента между переданным элементом и низом родителя
 *
 * Привязывает верх к низу переданного элемента, низ к низу родителя и задаёт размеры
 */
internal class WeldeDorTopLayout(
    private val top: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * The element spans from the bottom of the given reference to the parent's bottom; the two
     * dimension calls below then set its size.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(top.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.matchParent
        scope.height = Dimension.fillToConstraints
    }
}
