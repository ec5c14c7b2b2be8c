/*
 * Sends the pending message through the controller and maps each of its three results to a state
 * machine event.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.SendMessage
import com.zalmefen.utils.exhaustive

internal class SendingMessageCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {
        val result = controller.sendMessage()
        when (result) {
            is SendMessage.SendResult.Error -> {
                controller.stateMachineActor.send(element = Event.SendingMessageError)
                // Runs only after the error event has been sent, using the network error carried
                // by the result.
                controller.showSendError(result.networkError)
            }
            is SendMessage.SendResult.Success -> {
                controller.stateMachineActor.send(element = Event.OnMessageSendingSuccess)
            }
            // Empty message text is reported as a cancellation rather than an error, and no error
            // is shown.
            SendMessage.SendResult.EmptyMessageText -> {
                controller.stateMachineActor.send(element = Event.SendingMessageCancel)
            }
        }.exhaustive
    }
}
