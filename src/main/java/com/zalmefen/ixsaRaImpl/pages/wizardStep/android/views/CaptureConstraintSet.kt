package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.i_2

/**
 * Runs after each committed composition; while either state is still null it fills both with the
 * same snapshot, and every later snapshot goes to the channel instead.
 */
internal class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val onLayout: MutableState<o0_2?>,
    private val sourceState2: MutableState<o0_2?>,
    private val channel: i_2<o0_2>
) {

    operator fun invoke() {
        val state = o0_2(scope.e().clone())
        val current = onLayout.value
        val next = sourceState2.value

        // The first pass stores the set in both states, later passes hand it to the channel.
        when {
            current == null || next == null -> {
                onLayout.value = state
                sourceState2.value = onLayout.value
            }

            else -> {
                channel.k(state)
            }
        }
    }
}
