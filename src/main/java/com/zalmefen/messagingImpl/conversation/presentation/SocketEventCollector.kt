/*
 * Forwards each event emitted by a flow to the controller's state machine actor; because the
 * actor's send suspends, the collecting flow waits while the actor cannot take more.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class SocketEventCollector(private val controller: ConversationController) :
    FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        sendEvent(value)
    }

    private suspend fun sendEvent(event: Event) {
        controller.stateMachineActor.send(element = event)
    }
}
