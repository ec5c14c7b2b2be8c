/*
 * Tells the server through SolutionsApi that the executor's phone for an offer was opened, and
 * turns the awaited CoroutineResult into this class's own Result.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import solutions.PhoneOpenedRequest
import solutions.SolutionsApi

class NotifyExecutorPhoneWasOpened(private val apiInterface: SolutionsApi) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(
        offerId: Long
    ): Result{
        // The response body is never read. Only success or failure matters, and a failure passes
        // its NetworkError through unchanged.
        return when (val result = apiInterface.openExecutorPhone(PhoneOpenedRequest(offerId)).await()){
            is CoroutineResult.Success -> {
                return Result.Success
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

}
