package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.Channel

/**
 * Publishes the current constraints: the first time both states are seeded, afterwards updates go to the channel.
 */
class WeldeDorLambdaConstraintLayoutAction(
    private val scope: ConstraintLayoutScope,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val channel: Channel<Any>,
) : Function0<Unit> {
    override fun invoke() {
        val dsl = o0_2(scope.e().clone())
        // Both states non-null means the first snapshot was already seeded. Later snapshots go to
        // the channel without suspending, and trySend drops them if the channel cannot accept
        // them.
        if (first.value != null && second.value != null) {
            channel.trySend(dsl)
            return
        }
        first.value = dsl
        second.value = first.value
    }
}
