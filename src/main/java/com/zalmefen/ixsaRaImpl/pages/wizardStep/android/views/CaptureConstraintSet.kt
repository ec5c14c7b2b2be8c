/*
 * Wraps the constraint layout scope's container object in a new raw constraint set and routes it
 * either into two state holders or onto a channel, depending on whether both holders are already
 * set.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val onLayout: MutableState<RawConstraintSet?>,
    private val sourceState2: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) {

    operator fun invoke() {
        val state = RawConstraintSet(scope.containerObject.clone())
        val current = onLayout.value
        val next = sourceState2.value

        // The first pass stores the set in both states, later passes hand it to the channel.
        when {
            // If either state is still null, both are written, so sourceState2 ends up holding the
            // same set as onLayout.
            current == null || next == null -> {
                onLayout.value = state
                sourceState2.value = onLayout.value
            }

            else -> {
                // trySend does not suspend, and its result is ignored, so a set the channel cannot
                // accept is dropped.
                channel.trySend(state)
            }
        }
    }
}
