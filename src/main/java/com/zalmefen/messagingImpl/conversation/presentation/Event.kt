/*
 * Declares the closed set of conversation-screen events, each implementing the state machine
 * library's Event type under the alias StateEvent. Because the class is sealed, a `when` over
 * Event can be exhaustive. Most cases are payload-free data objects; only two carry data.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import app.statemachine.Event as StateEvent

internal sealed class Event : StateEvent {
    data object Start : Event()
    data object ScreenShown : Event()
    data object ToggleTaskDetailsVisibility : Event()
    data object ShowTaskDetailsVisibility : Event()
    data object HideTaskDetailsVisibility : Event()
    /**
     * Carries the index of the first visible list item; no range check is made here.
     */
    data class ChatScrolled(val firstVisibleItemIndex: Int) : Event()
    data object RequestNextMessagePage : Event()
    data object OnNextMessagesPageLoadingSuccess : Event()
    data object OnNextPageLoadingError : Event()
    /**
     * The flag is the only data a successful content load carries.
     */
    data class ContentLoadingSuccess(val scrollToUnread: Boolean) : Event()
    data object ContentLoadingFailure : Event()
    data object StartSendingMessage : Event()
    data object OnMessageSendingSuccess : Event()
    data object SendingMessageError : Event()
    data object SendingMessageCancel : Event()
    data object StartUploadingImage : Event()
    data object FinishUploadingImage : Event()
    data object SocketConnected : Event()
    data object OnIncomeMessageReceived : Event()
    data object OnYouMessagesWereRead : Event()
    data object SocketConnectionError : Event()
    data object OnSocketDisconnected : Event()
    data object RetryButtonPressed : Event()
}
