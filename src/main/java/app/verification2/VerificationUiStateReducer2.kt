/*
 * Supplies the verification screen's UI state, which is always Empty, with no data loaded.
 */
package app.verification2

import com.zalmefen.presentation.compose.UiStateReducer

class VerificationUiStateReducer2 : UiStateReducer<VerificationState2>() {
    override suspend fun fetchUiData(): VerificationState2 {
        return VerificationState2.Empty
    }
}
