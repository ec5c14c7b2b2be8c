/*
 * Asks UserApi whether the current user is subscribed to news and ads, returning the flag or the
 * NetworkError as this class's sealed Result.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class IsSubscribedToNewsAndAds(private val apiInterface: UserApi) {

    sealed class Result {
        data class Success(val isSubscribed: Boolean) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * On success the Boolean is read from the response's data field, not from the response value
     * itself.
     */
    suspend fun execute(): Result = when (val result = apiInterface.isSubscribedToNewsAndAds().await()) {
        is CoroutineResult.Error -> Result.Error(result.error)
        is CoroutineResult.Success -> Result.Success(result.value.data)
    }
}
