/*
 * Constraint block for a reference placed beside optional icons. The first margin depends on
 * isLabelFloating, e() follows the leading reference or the parent, and c() picks one of three
 * anchors.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.w_2
import androidx.constraintlayout.compose.y0_2
import androidx.constraintlayout.compose.z_2
import g3.j_2

internal class TextFieldConstraints(
    private val isLabelFloating: Boolean,
    private val leadingRef: ConstrainedLayoutReference?,
    private val trailingRef: ConstrainedLayoutReference?,
    private val clearRef: ConstrainedLayoutReference?
) : (i_2) -> Unit {
    override fun invoke(chainParams: i_2) {
        // The value is 14 when the label floats and 24 otherwise, and passes through j_2.g as the
        // first link's margin.
        val offset = if (isLabelFloating) 14f else 24f
        z_2.a(chainParams.f(), chainParams.d().f(), j_2.g(offset), 0f, 4, null)
        if (leadingRef != null) {
            y0_2.a(chainParams.e(), leadingRef.d(), j_2.g(16f), 0f, 4, null)
        } else {
            y0_2.a(chainParams.e(), chainParams.d().e(), 0f, 0f, 6, null)
        }
        // A trailing reference wins over a clear reference, with gaps of 16 versus 8. With
        // neither, c() links to chainParams.d().d() without a margin.
        if (trailingRef != null) {
            y0_2.a(chainParams.c(), trailingRef.e(), j_2.g(16f), 0f, 4, null)
        } else if (clearRef != null) {
            y0_2.a(chainParams.c(), clearRef.e(), j_2.g(8f), 0f, 4, null)
        } else {
            y0_2.a(chainParams.c(), chainParams.d().d(), 0f, 0f, 6, null)
        }
        chainParams.i(w_2.a.a())
    }
}
