/*
 * UI state for the self-employed check screen, which has only Empty.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

sealed class CheckSelfEmployedUiState {

    data object Empty : CheckSelfEmployedUiState()
}
