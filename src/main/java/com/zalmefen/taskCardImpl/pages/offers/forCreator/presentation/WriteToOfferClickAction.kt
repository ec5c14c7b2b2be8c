/*
 * Opens a chat with an offer's contact. It loads the offer info, logs a start-chat event only when
 * executor contacts cannot be requested, notifies that the chat was opened, and then navigates to
 * the conversation.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.messaging.ConversationRequest

class WriteToOfferClickAction(
    private val controller: OffersForCreatorController,
    private val offerId: Long,
    private val contactId: Long
) {
    suspend fun run() {
        // A null result from draneZaInfo ends the action with no tracking, notification or
        // navigation.
        controller.draneZaInfo.execute(offerId = offerId)?.let { info ->
            if (!info.isCanRequestExecutorContact) {
                controller.offersAnalytics.trackStartChat(
                    offerId = offerId,
                    executorId = contactId
                )
            }
            controller.sendChatOpened.notifyOpened(offerId = offerId)
            controller.navigateTo(
                request = ConversationRequest(
                    contactId = contactId,
                    messageToSend = "",
                    openedFromOfferInTaskCardInfo = info.let {
                        // isTaskCardShown copies isCanRequestExecutorContact, the same flag that
                        // suppressed tracking above.
                        ConversationRequest.OpenedFromOfferInTaskCardInfo(
                            isTaskCardShown = it.isCanRequestExecutorContact,
                            offerId = offerId
                        )
                    }
                ),
                actionRequest = 5
            )
        }
    }
}
