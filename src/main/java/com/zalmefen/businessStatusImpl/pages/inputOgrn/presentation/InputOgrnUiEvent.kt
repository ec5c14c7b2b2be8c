/*
 * Events that the ORGN input screen sends: a press of the main button, or new text typed into the
 * field.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

sealed class InputOgrnUiEvent {
    data object OnMainButtonClick : InputOgrnUiEvent()

    data class OnOgrnChanged(
        val ogrn: String,
    ): InputOgrnUiEvent()
}
