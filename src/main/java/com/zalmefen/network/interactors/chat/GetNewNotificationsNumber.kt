/*
 * Fetches the count of new notifications from the chat API and maps the awaited outcome to a
 * Success with that count or an Error with the network error.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetNewNotificationsNumber(
        private val chatApiInterface: ChatApi
) {
    sealed class Result {
        data class Success(val newNotificationsNumber: Int) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        return when (val result = chatApiInterface.getNewNotificationsNumber().await()) {
            is CoroutineResult.Success -> Result.Success(result.value)
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
