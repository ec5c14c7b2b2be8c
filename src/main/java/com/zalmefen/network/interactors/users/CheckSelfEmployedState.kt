/*
 * Asks UserApi for the self-employed state and reports only whether the request succeeded,
 * wrapping failures in a NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class CheckSelfEmployedState(
    private val apiInterface: UserApi
) {

    /**
     * Success carries no payload, and the returned state value is discarded.
     */
    suspend fun execute(): Result = when (val result = apiInterface.checkSelfEmployedState().await()) {
        is CoroutineResult.Success -> Result.Success
        is CoroutineResult.Error -> Result.Error(result.error)
    }

    sealed class Result {
        data object Success: Result()
        data class Error(val networkError: NetworkError): Result()
    }
}
