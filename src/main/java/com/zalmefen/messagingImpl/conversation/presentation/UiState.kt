/*
 * Screen state holding send progress, the state machine's current state, a load-more error flag,
 * the payload and one-shot command flags.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import conversation.Payload
import java.util.concurrent.atomic.AtomicBoolean

internal data class UiState(
    val sendMessageProgress: Boolean,
    val stateMachineState: State,
    val isLoadMoreError: Boolean,
    val payload: Payload,
    val commands: Commands
) : com.zalmefen.experimental.presentation.UiState {
    /**
     * Each flag is an AtomicBoolean, so it can be changed in place without building a new UiState.
     */
    data class Commands(
        val updateMessageText: AtomicBoolean,
        val scrollToLastMessage: AtomicBoolean,
        val scrollToUnreadLabel: AtomicBoolean
    )
}
