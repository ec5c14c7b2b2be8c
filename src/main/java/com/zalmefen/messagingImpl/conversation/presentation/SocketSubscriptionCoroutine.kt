/*
 * Collects the controller's message subscription flow, maps each socket event to the matching
 * state machine event, and hands it to a SocketEventCollector that sends it to the controller's
 * actor.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscription
import kotlinx.coroutines.flow.map

internal class SocketSubscriptionCoroutine(private val controller: ConversationController) {

    /**
     * Suspends for as long as the subscription flow runs, so the calling coroutine stays busy
     * until the flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        controller
            .messageSubscription
            .create()
            .map { event ->
                when (event) {
                    MessageSubscription.Event2.Connected -> Event.SocketConnected
                    MessageSubscription.Event2.Disconnected -> Event.OnSocketDisconnected
                    MessageSubscription.Event2.IncomeMessage -> Event.OnIncomeMessageReceived
                    MessageSubscription.Event2.SentMessagesWereRead -> Event.OnYouMessagesWereRead
                    MessageSubscription.Event2.ConnectionError -> Event.SocketConnectionError
                }
            }
            .collect(collector = SocketEventCollector(controller = controller))
    }
}
