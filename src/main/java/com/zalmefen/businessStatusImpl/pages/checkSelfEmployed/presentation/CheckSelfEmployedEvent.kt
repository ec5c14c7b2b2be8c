/*
 * Events the self-employed check screen sends; only the main-button click exists.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

sealed class CheckSelfEmployedEvent {

    data object OnMainButtonClick : CheckSelfEmployedEvent()
}
