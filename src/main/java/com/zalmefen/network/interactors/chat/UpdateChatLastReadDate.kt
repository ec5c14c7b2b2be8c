/*
 * Calls the chat API to update a last-read date for the given user id and waits for the reply. It
 * then turns the reply into Done, or into an Error that carries the network error.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class UpdateChatLastReadDate(
    private val apiInterface: ChatApi
) {

    sealed class ExecuteResult {
        object Done : ExecuteResult()

        data class Error(
            val networkError: NetworkError
        ) : ExecuteResult()
    }

    /**
     * The when has no else branch, so every CoroutineResult case must map to an outcome here.
     */
    suspend fun execute(userId: Long): ExecuteResult =
        when (val result = apiInterface.updateLastReadDate(userId).await()) {
            is CoroutineResult.Success -> ExecuteResult.Done
            is CoroutineResult.Error -> ExecuteResult.Error(networkError = result.error)
        }
}
