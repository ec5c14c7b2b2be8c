/*
 * Supplies the screen state; fetchUiData always returns the data-free Empty state, so no data is
 * loaded for this screen.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation

import com.zalmefen.presentation.compose.UiStateReducer

class TalleNorVerificationStateReducer : UiStateReducer<TalleNorVerificationState>() {

    override suspend fun fetchUiData(): TalleNorVerificationState = TalleNorVerificationState.Empty
}
