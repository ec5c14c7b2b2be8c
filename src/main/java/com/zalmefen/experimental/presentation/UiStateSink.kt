/*
 * Accepts new UI states through a suspending call and is contravariant in the state type.
 */
package com.zalmefen.experimental.presentation

interface UiStateSink<in UiStateType : UiState> {

    suspend fun setState(uiState: UiStateType)
}
