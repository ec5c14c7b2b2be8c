/*
 * Models the page's two click events as sealed singletons, so handlers can match them
 * exhaustively; each toString returns a short name without the prefix.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

sealed class ConfirmationEvent {

    data object ConfirmationEventOnSelfEmployedClick : ConfirmationEvent() {
        override fun toString(): String = "OnSelfEmployedClick"
    }

    data object ConfirmationEventOnUrPersonClick : ConfirmationEvent() {
        override fun toString(): String = "OnUrPersonClick"
    }
}
