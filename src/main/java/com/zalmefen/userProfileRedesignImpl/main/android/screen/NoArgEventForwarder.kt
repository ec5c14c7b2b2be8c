/*
 * Turns a no-argument callback into a reload click event passed to the wrapped profile event
 * handler.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent

private class NoArgEventForwarder(
    private val handler: (ProfileClickEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        handler(ProfileClickEvent.ReloadClickEvent)
    }
}
