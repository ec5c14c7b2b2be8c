/*
 * Screen state: Empty when nothing is cached, or Success with the text, the button flag and the
 * error.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

sealed class InputOgrnUiState {
    data class Success(
        val ogrn: String,
        val mainButtonEnabled: Boolean,
        val inputError: String?,
    ) : InputOgrnUiState()

    data object Empty: InputOgrnUiState()
}
