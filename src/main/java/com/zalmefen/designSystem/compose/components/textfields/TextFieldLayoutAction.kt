/*
 * On each invoke, copies scope.e() into a new o0_2, then either stores it in both state holders or
 * passes it to remeasureChannel.k.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.i_2

internal class TextFieldLayoutAction(
    private val scope: ConstraintLayoutScope,
    private val constraintSetA: MutableState<o0_2?>,
    private val constraintSetB: MutableState<o0_2?>,
    private val remeasureChannel: i_2<o0_2>
) : () -> Unit {
    override fun invoke() {
        val clone = o0_2(scope.e().clone())
        // Once both sets are known, later sets go through the channel
        if (constraintSetA.value != null && constraintSetB.value != null) {
            remeasureChannel.k(clone)
        } else {
            constraintSetA.value = clone
            // B reads A right after A is written, so the first call fills both with one clone and
            // every later call takes the channel branch.
            constraintSetB.value = constraintSetA.value
        }
    }
}
