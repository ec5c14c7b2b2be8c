/*
 * Performs the same handoff as the content classes' side effects, outside any composable: it wraps
 * a clone of e() in a new o0_2 and publishes it.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.SendChannel

private class UserReviewsContentLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val stateA: MutableState<o0_2?>,
    private val stateB: MutableState<o0_2?>,
    private val channel: SendChannel<o0_2>
) {
    fun invoke() {
        with(scope) {
            val state = o0_2(e().clone())
            // While either holder is null both receive this value; afterwards it only goes to
            // trySend, which never suspends and whose refusal is not retried.
            if (stateA.value == null || stateB.value == null) {
                stateA.value = state
                stateB.value = stateA.value
            } else {
                channel.trySend(state)
            }
        }
    }
}
