package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState

/**
 * Toggle selection state setter.
 *
 * Updates [state] based on which toggle option is selected.
 *
 * @param state Mutable state holding the toggle active state
 */
class ToggleStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The received value is forwarded unchanged, so selecting and deselecting both go through
        // this one setter.
        state.setBooleanState(value)
    }
}
