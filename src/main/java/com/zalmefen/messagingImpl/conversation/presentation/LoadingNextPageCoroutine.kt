/*
 * Loads the next page of messages through the controller and reports the outcome to its state
 * machine actor as a success or error event.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.LoadNextMessagesPage

internal class LoadingNextPageCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {
        val result = controller.loadNextMessagesPage()
        // Error details are not passed on; only the event type reaches the state machine.
        when (result) {
            is LoadNextMessagesPage.Result.Error -> controller.stateMachineActor.send(
                element = Event.OnNextPageLoadingError
            )
            LoadNextMessagesPage.Result.Success -> controller.stateMachineActor.send(
                element = Event.OnNextMessagesPageLoadingSuccess
            )
        }
    }
}
