/*
 * Loads the current user's metro subscriptions through UserApi, converts the raw response into a
 * MetroSubscriptionsResponseEntity and reports success or a NetworkError through its own sealed
 * Result.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.users.entities.MetroSubscriptionsResponseEntity
import mappers.MetroSubscriptionsMapper
import errors2.NetworkError

class GetMetroSubscriptions(private val apiInterface: UserApi) {

    sealed class Result {
        data class Success(val metroSubscriptionsResponseEntity: MetroSubscriptionsResponseEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * MetroSubscriptionsMapper runs only on the Success branch, so an Error never reaches the
     * mapper and its NetworkError is passed on untouched.
     */
    suspend fun execute(): Result = when (val result = apiInterface.getMetroSubscription().await()) {
        is CoroutineResult.Success -> Result.Success(MetroSubscriptionsMapper.map(result.value))
        is CoroutineResult.Error -> Result.Error(result.error)
    }
}
