/*
 * Fetches a user's last-activity value through UserApi and rewraps the awaited CoroutineResult as
 * this class's own Result, so callers never handle network types directly.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetLastActivity(private val apiInterface: UserApi) {

    sealed class Result {
        data class Success(val lastActivity: Long) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The Long from a successful call is passed through unchanged, and any NetworkError is
     * forwarded as is.
     */
    suspend fun execute(
        userId: Long
    ): Result = when (val result = apiInterface.getLastActivity(userId).await()) {
        is CoroutineResult.Success -> Result.Success(result.value)
        is CoroutineResult.Error -> Result.Error(result.error)
    }
}
