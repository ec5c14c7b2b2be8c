package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.SendMessage
import com.zalmefen.utils.exhaustive

class SendingMessageCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {
        val result = controller.sendMessage()
        when (result) {
            is SendMessage.Result.Error -> {
                controller.stateMachineActor.send(element = Event.SendingMessageError)
                // Shown only for Error; Success and EmptyText show nothing.
                controller.showNetworkError(result.serverError)
            }
            is SendMessage.Result.Success -> {
                controller.stateMachineActor.send(element = Event.OnMessageSendingSuccess)
            }
            // Empty text sends nothing and counts as a cancel, not an error, so no network error
            // appears.
            SendMessage.Result.EmptyText -> {
                controller.stateMachineActor.send(element = Event.SendingMessageCancel)
            }
        }.exhaustive
    }
}
