/*
 * Sends the user's choice about news and ads subscription to the server through UserApi and
 * reduces the call outcome to Success or to Error carrying the NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SetSubscribedToNewsAndAdsRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SetSubscribedToNewsAndAds(private val apiInterface: UserApi) {

    suspend fun execute(isSubscribed: Boolean): Result {
        val request = SetSubscribedToNewsAndAdsRequestDto(isSubscribed)
        // Only the call outcome is checked; the body of a successful reply is ignored.
        return when (val result = apiInterface.setSubscribedToNewsAndAds(request).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
