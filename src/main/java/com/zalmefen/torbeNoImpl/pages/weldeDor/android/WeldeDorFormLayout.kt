package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint правила для колонки с полями альбома
 *
 * Привязывает верх к верху родителя, низ к верху переданного элемента и задаёт размеры
 */
internal class WeldeDorFormLayout(
    private val bottomAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * The element fills the space from the parent's top down to the top of bottomAnchor; in the
     * content this anchor is the button, so the form ends above it.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(bottomAnchor.top)
        scope.width = Dimension.matchParent
        scope.height = Dimension.fillToConstraints
    }
}
