package com.zalmefen.network.interactors.chat

import chatapi.ChatApi
import com.zalmefen.data.retrofit.coroutines.NetworkResult
import errors.NetworkError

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
     * Success becomes Done; Failure becomes Error carrying its NetworkError, so callers must check
     * the result.
     */
    suspend fun execute(userId: Long): ExecuteResult =
        when (val result = apiInterface.updateLastReadDate(userId).await()) {
            is NetworkResult.Success -> ExecuteResult.Done
            is NetworkResult.Failure -> ExecuteResult.Error(networkError = result.error)
        }
}
