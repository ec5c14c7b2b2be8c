/*
 * Wraps one notification id in NotificationIdRequest, sends it through the API's markAsVisited
 * call and maps the CoroutineResult to a local Success or Error.
 */
package com.zalmefen.network.interactors.notifications

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.ApiService
import api.NotificationIdRequest

class MarkSingleNotificationAsVisited(private val apiInterface: ApiService) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The id is sent as given, and on success any response value is discarded, so callers learn
     * only whether the call succeeded.
     */
    suspend fun execute(id: Long): Result {
        return when (val result = apiInterface.markAsVisited(NotificationIdRequest(id)).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
