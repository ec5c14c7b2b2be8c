/*
 * Supplies the main button screen's UI state, which is always a newly constructed default
 * MainButtonState.
 */
package app.fragment.injection

import com.zalmefen.presentation.compose.UiStateReducer

class MainButtonStateReducer : UiStateReducer<MainButtonState>() {

    override suspend fun fetchUiData(): MainButtonState {
        return MainButtonState()
    }
}
