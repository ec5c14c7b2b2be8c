package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.dto.NewChatMessageRequest
import app.chat.dto.NewMessageContent
import app.chat.entities.Envelope
import chatmapping.toEnvelope
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class NewChatMessage(
        private val apiInterface: ChatApi
) {
    sealed class Result {
        data class Success(val entity: Envelope) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(
            recipientId: Long,
            text: String,
            contentType: Int?,
            contentIds: List<Long>?
    ): Result {
        val content = contentType?.let {
            NewMessageContent(contentType, contentIds ?: listOf())
        }
        return when (val result = apiInterface.sendMessage(NewChatMessageRequest(recipientId, text, content)).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.toEnvelope())
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
