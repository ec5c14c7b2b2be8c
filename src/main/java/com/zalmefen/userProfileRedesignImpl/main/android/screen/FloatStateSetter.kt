package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.MutableState

/**
 * Float state setter.
 *
 * Stores the received value in [state].
 *
 * @param state Mutable state holding the float value
 */
class FloatStateSetter(
    private val state: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The value is forwarded unchanged, with no clamping or rounding applied here.
        state.setFloatState(value)
    }
}
