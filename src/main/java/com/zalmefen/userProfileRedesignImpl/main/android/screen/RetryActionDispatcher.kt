package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent.ReloadClickEvent

/**
 * Action that dispatches [ReloadClickEvent].
 *
 * @param dispatch Function to dispatch events to presentation layer
 */
class RetryActionDispatcher(
    private val dispatch: (ProfileClickEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each call dispatches ReloadClickEvent once, and nothing is debounced, so repeated taps
        // send repeated reload events.
        dispatch(ReloadClickEvent)
    }
}
