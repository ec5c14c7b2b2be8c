/*
 * Fetches district subscriptions through UserApi, maps the response with
 * DistrictSubscriptionsMapper into a DistrictSubscriptionsResponseEntity, and returns it as
 * Success or passes the NetworkError back.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.users.entities.DistrictSubscriptionsResponseEntity
import errors2.NetworkError
import mappers.DistrictSubscriptionsMapper

class GetDistrictSubscription(
  private val apiInterface: UserApi
) {

  /**
   * No arguments are sent, and the mapper runs only when the call succeeds, so an error never
   * reaches it.
   */
  suspend fun execute(): Result = when (val result = apiInterface.getDistrictSubscription().await()) {
    is CoroutineResult.Error -> Result.Error(result.error)
    is CoroutineResult.Success -> Result.Success(
      DistrictSubscriptionsMapper.map(result.value)
    )
  }

  sealed class Result {
    data class Error(val networkError: NetworkError): Result()
    data class Success(
      val districtSubscriptionEntity: DistrictSubscriptionsResponseEntity
    ): Result()
  }
}
