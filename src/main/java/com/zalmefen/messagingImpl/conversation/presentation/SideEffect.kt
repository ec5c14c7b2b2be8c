/*
 * Declares the closed set of conversation-screen side effects, each implementing the state machine
 * library's SideEffect type under the alias StateSideEffect. Being sealed, it allows exhaustive
 * `when` handling; only ChatScrolled carries data.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import app.statemachine.SideEffect as StateSideEffect

internal sealed class SideEffect : StateSideEffect {
    data object ToggleTaskDetailsVisibility : SideEffect()
    data object ShowTaskDetailsVisibility : SideEffect()
    data object HideTaskDetailsVisibility : SideEffect()
    /**
     * Holds the same Int field as Event.ChatScrolled but is a separate type, so one cannot be
     * passed where the other is expected.
     */
    data class ChatScrolled(val firstVisibleItemIndex: Int) : SideEffect()
    data object LoadNextPage : SideEffect()
    data object CancelLoadingNextPage : SideEffect()
    data object OnLoadNextPageSuccess : SideEffect()
    data object OnLoadNextPageError : SideEffect()
    data object ScrollToUnreadLabel : SideEffect()
    data object ScrollToBottomIfNeeded : SideEffect()
    data object ScrollToLastMessage : SideEffect()
    data object StartSendingMessage : SideEffect()
    data object OnStopSendingMessage : SideEffect()
    data object UpdateMessageText : SideEffect()
    data object FinishImageUploading : SideEffect()
    data object LaunchLoading : SideEffect()
    data object LaunchSocketSubscription : SideEffect()
    data object StopSocketSubscription : SideEffect()
}
