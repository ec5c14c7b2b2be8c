/*
 * Removes a contact for one user id through the chat API and maps the awaited coroutine result
 * onto this class's own two-case Result, keeping the network error on failure.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.dto.RemoveContactRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class RemoveChat(private val apiInterface: ChatApi) {
    suspend fun execute(userId: Long): Result {
        val apiRequest = apiInterface.removeContact(RemoveContactRequestDTO(userId)).await()
        return when (apiRequest) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(apiRequest.error)
        }
    }

    /**
     * Because it is sealed, a when over Result covers every case with these two branches.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
