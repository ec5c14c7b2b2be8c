/*
 * Adapts a profile event handler into a callback that takes a CanOfferTaskOrDraneZaState value.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState

private class StateEventForwarder(
    private val handler: (ProfileClickEvent) -> Unit
) : (CanOfferTaskOrDraneZaState) -> Unit {

    override fun invoke(p1: CanOfferTaskOrDraneZaState) {
        // The received state goes unchanged into the main button click event.
        handler(ProfileClickEvent.MainButtonClickEvent(p1))
    }
}
