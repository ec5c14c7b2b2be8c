/*
 * Checks through UserApi whether the current user is subscribed for the daily item and rewraps the
 * awaited CoroutineResult as a Boolean Success or a NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class IsUserSubscribedForDailySoldeFen(private val apiInterface: UserApi) {

    sealed class Result {
        data class Success(val isSubscribed: Boolean) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The response value is used directly as the Boolean flag, with no mapping in between.
     */
    suspend fun execute(): Result = when (val result = apiInterface.isUserSubscribedForDailySoldeFen().await()) {
        is CoroutineResult.Success -> Result.Success(result.value)
        is CoroutineResult.Error -> Result.Error(result.error)
    }
}
