/*
 * Opens a chat with a chosen performer: records analytics, reports the chat opened for the task,
 * then opens the conversation.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.messaging.ConversationRequest

suspend fun OffersForCreatorController.writeToSelectedOffer(taskId: Long, performerId: Long) {
    offersAnalytics.trackWriteToSelectedOffer(taskId, performerId)

    sendChatOpened.notifyOpened(taskId)

    openConversation(ConversationRequest(performerId, ""))
}
