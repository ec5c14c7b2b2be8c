/*
 * Places an element directly below the given reference by linking the element's top to that
 * reference's bottom. It sets no other edge and no size.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1

/**
 * Constraint правила, привязывающие верх элемента к низу переданного элемента
 */
internal class WeldeDorTitleLayout(
    private val top: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(top.bottom)
    }
}
