/*
 * Calls markAllAsVisited on the API service and reduces the CoroutineResult to a payload-free
 * Success or an Error carrying the call's NetworkError.
 */
package com.zalmefen.network.interactors.notifications

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.ApiService

class MarkAllNotificationsAsVisited(private val apiInterface: ApiService) {

    sealed class Result {
        /**
         * Success carries no data, so any response value is dropped.
         */
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        return when (val result = apiInterface.markAllAsVisited().await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
