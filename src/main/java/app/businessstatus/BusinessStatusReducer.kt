/*
 * Reducer whose fetchUiData always returns BusinessStatusState.Empty, whatever the screen held
 * before.
 */
package app.businessstatus

import com.zalmefen.presentation.compose.UiStateReducer

class BusinessStatusReducer :
    UiStateReducer<BusinessStatusState>() {

    override suspend fun fetchUiData(): BusinessStatusState {
        return BusinessStatusState.Empty
    }
}
