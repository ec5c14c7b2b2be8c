/*
 * Marks one chat message as read by its id through the chat API, and the result only tells success
 * apart from a network error.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.dto.ReadMessageRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class ReadChatMessage(
        private val apiInterface: ChatApi
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(messageId: Long): Result {
        // This sends the same request DTO as for information messages, but through a different API
        // method, and the success body is discarded.
        return when (val result = apiInterface.markMessageRead(ReadMessageRequestDTO(messageId)).await()) {
            is CoroutineResult.Error -> Result.Error(result.error)
            is CoroutineResult.Success -> Result.Success
        }
    }
}
