/*
 * Runs the conversation's initial load and turns its outcome into an event for the controller's
 * state machine actor.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.messagingImpl.conversation.interactor.Init
import com.zalmefen.utils.exhaustive

internal class LoadContentCoroutine(private val controller: ConversationController) {

    suspend operator fun invoke() {

        // Убеждаемся, что инициализация еще не запущена, прежде чем ее запускать
        if (controller.isWaitingForNetwork.get()) {
            // Once an earlier init has succeeded, init is skipped and success is reported with
            // scrollToUnread false, so only the first load asks to scroll to unread.
            controller.stateMachineActor.send(
                element = Event.ContentLoadingSuccess(scrollToUnread = false)
            )
            return
        }

        val result = controller.init()

        when (result) {
            Init.InitResult.Success -> {
                // Set before the event is sent, so any later call takes the early return above.
                controller.isWaitingForNetwork.set(true)
                controller.stateMachineActor.send(
                    element = Event.ContentLoadingSuccess(scrollToUnread = true)
                )
            }
            is Init.InitResult.Error -> {
                // The flag stays unset here, so the next call runs init again.
                controller.stateMachineActor.send(
                    element = Event.ContentLoadingFailure
                )
            }
        }.exhaustive
    }
}
