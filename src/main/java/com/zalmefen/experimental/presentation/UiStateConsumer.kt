/*
 * Receives each new UI state together with the state it replaced, if any.
 */
package com.zalmefen.experimental.presentation

interface UiStateConsumer<UiStateType : UiState> {

    fun onStateChanged(uiState: UiStateType, uiStateBeforeChange: UiStateType?)
}
