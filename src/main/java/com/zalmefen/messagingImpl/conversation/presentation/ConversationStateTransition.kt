/*
 * Maps each pair of conversation-screen state and event to a next state plus an ordered list of
 * side effects, or to null when the event is ignored. First startup runs NotInitialized,
 * SocketConnecting, ContentLoading, then ContentReady; losing the socket in ContentReady leads to
 * LostConnectionError, and recovery runs SocketReconnecting and ContentReloading back to
 * ContentReady. Failures before content first appears end in InitializationError, which only a
 * retry leaves. The function keeps no state of its own, so the current state is passed in on every
 * call.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.presentation.State.ContentLoading
import com.zalmefen.messagingImpl.conversation.presentation.State.ContentReady
import com.zalmefen.messagingImpl.conversation.presentation.State.ContentReloading
import com.zalmefen.messagingImpl.conversation.presentation.State.InitializationError
import com.zalmefen.messagingImpl.conversation.presentation.State.LostConnectionError
import com.zalmefen.messagingImpl.conversation.presentation.State.SocketConnecting
import com.zalmefen.messagingImpl.conversation.presentation.State.SocketReconnecting
import app.statemachine.Transition2 as Transition
import app.statemachine.TransitionFunction
import app.statemachine.transitionTo

/**
 * Transition table of the conversation screen's state machine; returns null when an event is ignored in a state.
 */
internal class ConversationStateTransition : TransitionFunction<State, Event, SideEffect> {

    /**
     * The outer when is an expression with no else branch, so every State must be listed; a new
     * state needs its own branch here.
     */
    override fun transition(state: State, event: Event): Transition<State, SideEffect>? = when (state) {
        State.NotInitialized -> when (event) {
            // Start is accepted only here; no other state handles it, so a repeated Start returns
            // null.
            Event.Start -> transitionTo(SocketConnecting, SideEffect.LaunchSocketSubscription)
            else -> null
        }

        SocketConnecting -> when (event) {
            Event.SocketConnected -> transitionTo(ContentLoading, SideEffect.LaunchLoading)
            // A disconnect or error while connecting stops the subscription launched on Start
            // before showing the error.
            Event.OnSocketDisconnected,
            Event.SocketConnectionError -> transitionTo(InitializationError, SideEffect.StopSocketSubscription)

            else -> null
        }

        InitializationError -> when (event) {
            // Retry repeats the Start path by launching the subscription again.
            Event.RetryButtonPressed -> transitionTo(SocketConnecting, SideEffect.LaunchSocketSubscription)
            else -> null
        }

        ContentLoading -> when (event) {
            is Event.ContentLoadingSuccess -> {
                // Example: scrollToUnread = true gives ContentReady with UpdateMessageText then
                // ScrollToUnreadLabel; false gives only UpdateMessageText.
                if (event.scrollToUnread) transitionTo(
                    ContentReady,
                    SideEffect.UpdateMessageText,
                    SideEffect.ScrollToUnreadLabel
                ) else transitionTo(ContentReady, SideEffect.UpdateMessageText)
            }
            // Both load failure and socket loss end in InitializationError here, whereas the same
            // failures during ContentReloading lead to LostConnectionError.
            Event.ContentLoadingFailure -> transitionTo(InitializationError, SideEffect.StopSocketSubscription)
            Event.OnSocketDisconnected,
            Event.SocketConnectionError -> transitionTo(InitializationError, SideEffect.StopSocketSubscription)
            else -> null
        }

        ContentReady -> when (event) {
            // Besides stopping the subscription, this ends sending and cancels next-page loading,
            // whose result events LostConnectionError ignores.
            Event.OnSocketDisconnected -> transitionTo(
                LostConnectionError,
                SideEffect.StopSocketSubscription,
                SideEffect.OnStopSendingMessage,
                SideEffect.CancelLoadingNextPage
            )
            // The remaining branches of this state, up to ScreenShown, keep ContentReady and only
            // emit side effects.
            Event.StartSendingMessage -> transitionTo(ContentReady, SideEffect.StartSendingMessage)
            Event.OnMessageSendingSuccess -> transitionTo(
                ContentReady,
                SideEffect.UpdateMessageText,
                SideEffect.ScrollToLastMessage,
                SideEffect.OnStopSendingMessage
            )
            Event.SendingMessageCancel -> transitionTo(ContentReady, SideEffect.OnStopSendingMessage)
            Event.SendingMessageError -> transitionTo(ContentReady, SideEffect.OnStopSendingMessage)
            Event.OnIncomeMessageReceived -> transitionTo(ContentReady, SideEffect.ScrollToBottomIfNeeded)
            // Messages being read changes nothing and emits no side effect, yet is accepted rather
            // than returning null.
            Event.OnYouMessagesWereRead -> transitionTo(ContentReady)
            Event.RequestNextMessagePage -> transitionTo(ContentReady, SideEffect.LoadNextPage)
            Event.OnNextMessagesPageLoadingSuccess -> transitionTo(ContentReady, SideEffect.OnLoadNextPageSuccess)
            Event.OnNextPageLoadingError -> transitionTo(ContentReady, SideEffect.OnLoadNextPageError)
            Event.ToggleTaskDetailsVisibility -> transitionTo(ContentReady, SideEffect.ToggleTaskDetailsVisibility)
            Event.HideTaskDetailsVisibility -> transitionTo(ContentReady, SideEffect.HideTaskDetailsVisibility)
            Event.ShowTaskDetailsVisibility -> transitionTo(ContentReady, SideEffect.ShowTaskDetailsVisibility)
            // Starting an image upload only scrolls to the last message; no upload effect is
            // emitted.
            Event.StartUploadingImage -> transitionTo(ContentReady, SideEffect.ScrollToLastMessage)
            Event.FinishUploadingImage -> transitionTo(ContentReady, SideEffect.FinishImageUploading)
            // Showing the screen again forces a reconnect even with content ready, going through
            // SocketReconnecting and ContentReloading.
            Event.ScreenShown -> transitionTo(SocketReconnecting, SideEffect.LaunchSocketSubscription)
            is Event.ChatScrolled -> transitionTo(ContentReady, SideEffect.ChatScrolled(event.firstVisibleItemIndex))
            else -> null
        }

        LostConnectionError -> when (event) {
            // Both retry and the screen being shown again start reconnecting the same way.
            Event.RetryButtonPressed -> transitionTo(SocketReconnecting, SideEffect.LaunchSocketSubscription)
            Event.ScreenShown -> transitionTo(SocketReconnecting, SideEffect.LaunchSocketSubscription)
            else -> null
        }

        SocketReconnecting -> when (event) {
            // Reconnecting leads to ContentReloading, not ContentLoading, so a later failure
            // returns to LostConnectionError.
            Event.SocketConnected -> transitionTo(ContentReloading, SideEffect.LaunchLoading)
            Event.OnSocketDisconnected -> transitionTo(LostConnectionError, SideEffect.StopSocketSubscription)
            Event.SocketConnectionError -> transitionTo(LostConnectionError, SideEffect.StopSocketSubscription)
            else -> null
        }

        ContentReloading -> when (event) {
            is Event.ContentLoadingSuccess -> {
                // Unlike the first load, a successful reload never emits UpdateMessageText; it
                // only scrolls to the unread label when requested.
                if (event.scrollToUnread) transitionTo(ContentReady, SideEffect.ScrollToUnreadLabel)
                else transitionTo(ContentReady)
            }
            // Reload failure returns to LostConnectionError with no side effect.
            Event.ContentLoadingFailure -> transitionTo(LostConnectionError)
            else -> null
        }
    }
}
