/*
 * Requests chat info for a user through ApiInterface, awaits the call, and reduces its outcome to
 * either success or the network error.
 */
package com.zalmefen.network.interactors.chat

import api.ApiInterface
import errors2.NetworkError
import com.zalmefen.data.retrofit.coroutines.CallResult

class ReadInformationChatMessages(private val apiInterface: ApiInterface) {

    suspend fun execute(userId: Long): ExecuteResult {
        val callResult = apiInterface.getChatInfo(userId).await()

        // Any success payload is dropped, so callers learn only that the call succeeded.
        return when (callResult) {
            is CallResult.Success -> ExecuteResult.Success
            is CallResult.Error -> ExecuteResult.Error(callResult.error)
        }
    }

    sealed class ExecuteResult {
        object Success : ExecuteResult()

        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
