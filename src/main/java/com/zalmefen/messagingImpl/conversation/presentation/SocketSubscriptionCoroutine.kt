package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscription
import kotlinx.coroutines.flow.map

class SocketSubscriptionCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {
        // Suspends until the subscription flow ends; each socket event becomes one state machine
        // event.
        controller
            .messageSubscription
            .create()
            .map { event ->
                when (event) {
                    MessageSubscription.Event.Connected -> Event.SocketConnected
                    MessageSubscription.Event.Disconnected -> Event.OnSocketDisconnected
                    is MessageSubscription.Event.IncomeMessage -> Event.OnIncomeMessageReceived
                    MessageSubscription.Event.SentMessagesWereRead -> Event.OnYouMessagesWereRead
                    MessageSubscription.Event.ConnectionError -> Event.SocketConnectionError
                }
            }
            .collect(collector = SocketEventCollector(controller = controller))
    }
}
