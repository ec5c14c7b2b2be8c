/*
 * Supplies the verification screen's UI state. fetchUiData always returns Empty.
 */
package app.verifyphone.presentation

import com.zalmefen.presentation.compose.UiStateReducer

class VerifyPhoneStateReducer : UiStateReducer<VerifyPhoneState>() {
    override suspend fun fetchUiData(): VerifyPhoneState {
        return VerifyPhoneState.Empty
    }

}
