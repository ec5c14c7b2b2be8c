/*
 * Updates the last-read date for one user id through the chat API and maps the awaited coroutine
 * result to Success or Error.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class UpdateChatLastReadDateWithDialogCreation(private val apiInterface: ChatApi) {

    suspend fun execute(userId: Long): Result {
        val apiRequest = apiInterface.updateLastReadDate(userId).await()
        return when (apiRequest) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(apiRequest.error)
        }

    }

    sealed class Result {
        /**
         * The private error cannot be read from outside, but it still counts in equals and
         * toString.
         */
        data class Error(private val networkError: NetworkError) : Result()
        data object Success : Result()
    }

}
