/*
 * Loads one conversation's messages through ChatApi and returns either a ConversationEntity2 built
 * by toConversation or the NetworkError from the failed call.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.entities.ConversationEntity2
import app.chat.mapping.toConversation
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetChatMessages(
    private val apiInterface: ChatApi
) {
    /**
     * A fixed 50L is always sent as the third getMessages argument, so callers choose only userId,
     * the nullable minMessageId and all.
     */
    suspend fun execute(userId: Long, minMessageId: Long?, all: Boolean): ChatMessagesResult {
        return when (val result = apiInterface.getMessages(userId, minMessageId, 50L, all).await()) {
            is CoroutineResult.Success -> ChatMessagesResult.Success(toConversation(result.value))
            is CoroutineResult.Error -> ChatMessagesResult.Error(result.error)
        }
    }

    sealed class ChatMessagesResult {
        data class Success(val value: ConversationEntity2) : ChatMessagesResult()
        data class Error(val networkError: NetworkError) : ChatMessagesResult()
    }
}
