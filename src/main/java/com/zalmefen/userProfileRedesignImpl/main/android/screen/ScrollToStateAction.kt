package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Animated scroll action that scrolls to the position stored in an [Int] state.
 *
 * Launches the scroll animation in [scope].
 * Defaults to 0 (top) if state is null.
 *
 * @param scope Coroutine scope for launching the animation
 * @param scrollState The scroll state to animate
 * @param state Mutable state holding the target scroll position in pixels
 */
class ScrollToStateAction(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val state: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        // The target is read when the coroutine runs, not when invoke is called, so it uses the
        // value held at that moment.
        scope.launch {
            // A null position falls back to 0, which scrolls to the top.
            val target = state.readIntegerState() ?: 0
            scrollState.animateScrollTo(target)
        }
    }
}
