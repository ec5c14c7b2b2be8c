package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent.EditClickEvent

/**
 * Action that dispatches [EditClickEvent].
 *
 * @param dispatch Function to dispatch events to presentation layer
 */
class EditActionDispatcher(
    private val dispatch: (ProfileClickEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each call dispatches EditClickEvent once, and nothing is debounced, so repeated taps
        // send repeated edit events.
        dispatch(EditClickEvent)
    }
}
