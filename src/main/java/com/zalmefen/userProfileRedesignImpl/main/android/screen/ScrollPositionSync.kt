package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState

/**
 * Scroll position synchronization action.
 *
 * Reads current scroll value and updates [state].
 *
 * @param scrollState The scroll state to read from
 * @param state Mutable state holding the saved scroll position
 */
class ScrollPositionSync(
    private val scrollState: ScrollState,
    private val state: MutableState<Int>
) : () -> Unit {
    /**
     * Takes a one-off snapshot of the pixel offset. Later scrolling does not reach state until
     * this is invoked again.
     */
    override fun invoke() = state.setScrollPosition(scrollState.value)
}
