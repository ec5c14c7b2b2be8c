package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.Init
import com.zalmefen.utils.exhaustive

class LoadContentCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {

        // Убеждаемся, что инициализация еще не запущена, прежде чем ее запускать
        if (controller.isWaitingForNetwork.get()) {
            // Init already succeeded once, so report success again without asking for a second
            // socket subscription.
            controller.stateMachineActor.send(
                element = Event.ContentLoadingSuccess(isSocketSubscriptionRequired = false)
            )
            return
        }

        val result = controller.init()

        when (result) {
            Init.Result.Success -> {
                // Set only on success, so a failed init runs again on the next call.
                controller.isWaitingForNetwork.set(true)
                controller.stateMachineActor.send(
                    element = Event.ContentLoadingSuccess(isSocketSubscriptionRequired = true)
                )
            }
            is Init.Result.Failure -> {
                controller.stateMachineActor.send(
                    element = Event.ContentLoadingFailure
                )
            }
        }.exhaustive
    }
}
