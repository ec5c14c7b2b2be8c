/*
 * Fetches the count of new chat messages from the chat API and turns the awaited call outcome into
 * this class's own Success or Error result.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetNewMessagesNumber(
        private val apiInterface: ChatApi
) {
    sealed class Result {
        data class Success(val newMessagesNumber: Int) : Result()
        data class Error(private val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // A success without a body reports zero new messages instead of an error.
        return when (val result = apiInterface.getNewMessagesNumber().await()) {
            is CoroutineResult.Success -> Result.Success(result.value?.newMessagesNumber ?: 0)
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
