/*
 * Sends a chat message, with optional attached content, to one recipient through the chat API and
 * converts the returned message into an Envelope with toEnvelope.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.dto.NewChatMessageRequestDTO
import app.chat.dto.NewMessageContentDTO
import app.chat.entities.Envelope
import app.chat.mapping.toEnvelope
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
        // Content is built only when a content type is given, and missing ids become an empty
        // list: type 2 with null ids sends type 2 and no ids.
        val content = contentType?.let {
            NewMessageContentDTO(contentType, contentIds ?: listOf())
        }
        return when (val result = apiInterface.sendMessage(NewChatMessageRequestDTO(recipientId, text, content)).await()) {
            is CoroutineResult.Success -> result.value?.let { Result.Success(toEnvelope(it)) } ?: Result.Error(NetworkError.UNKNOWN)
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
