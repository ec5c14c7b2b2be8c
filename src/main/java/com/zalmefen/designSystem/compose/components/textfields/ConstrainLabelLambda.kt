/*
 * Constraint block that links three anchors of chainParams, each call with zero float arguments:
 * f() and e() to the same-named anchors of chainParams.d(), and a() to baseline's f().
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.y0_2
import androidx.constraintlayout.compose.z_2

internal class ConstrainLabelLambda(
    private val baseline: ConstrainedLayoutReference
) : (i_2) -> Unit {
    override fun invoke(chainParams: i_2) {
        z_2.a(chainParams.f(), chainParams.d().f(), 0f, 0f, 6, null)
        y0_2.a(chainParams.e(), chainParams.d().e(), 0f, 0f, 6, null)
        z_2.a(chainParams.a(), baseline.f(), 0f, 0f, 6, null)
    }
}
