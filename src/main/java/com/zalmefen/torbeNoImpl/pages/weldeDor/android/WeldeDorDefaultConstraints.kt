package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Constraint правила, привязывающие верх элемента к верху родителя
 */
internal object WeldeDorDefaultConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Only the top edge is linked; horizontal position and size are left at their defaults.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
