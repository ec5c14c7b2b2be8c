/*
 * Reducer whose data fetch always yields CytaZaState.Empty, with no loading.
 */
package app.cytaZa

import com.zalmefen.presentation.compose.UiStateReducer

class CytaZaReducer : UiStateReducer<CytaZaState>() {

    override suspend fun fetchUiData() = CytaZaState.Empty
}
