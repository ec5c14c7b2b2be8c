/*
 * Showing the keyboard sends the state machine actor an event to hide task details, and hiding it
 * sends nothing.
 */
package com.zalmefen.messagingImpl.conversation.presentation

suspend fun ConversationController.onKeyboardVisibilityChanged(visible: Boolean) {
    if (visible) {
        stateMachineActor.send(Event.HideTaskDetailsVisibility)
    }
}
