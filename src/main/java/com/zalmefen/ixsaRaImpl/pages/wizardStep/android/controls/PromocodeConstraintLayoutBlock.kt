/*
 * Takes a snapshot of the scope's current constraints and routes it: the first snapshot fills both
 * the start and end states, and later ones go to the channel.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class PromocodeConstraintLayoutBlock(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>

) : Function0<Unit> {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // If either state is still empty, both are set to the same snapshot and nothing is sent.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
            return
        }
        channel.trySend(set)
    }
}
