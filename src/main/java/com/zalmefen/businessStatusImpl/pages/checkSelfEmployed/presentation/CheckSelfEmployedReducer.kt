/*
 * Supplies UI state for the self-employed check screen; fetching always yields the single Empty
 * state and loads no data.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

import com.zalmefen.presentation.compose.UiStateReducer

class CheckSelfEmployedReducer : UiStateReducer<CheckSelfEmployedUiState>() {

    override suspend fun fetchUiData(): CheckSelfEmployedUiState {
        return CheckSelfEmployedUiState.Empty
    }
}
