/*
 * Fetches a user profile by id through UserProfileApi, maps it with ProfileMapper to a
 * ProfileResponseEntity, and returns Success or the NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserProfileApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import mapper.ProfileMapper
import app.chat.avatar.ProfileResponseEntity

class GetCachedProfile(
  private val apiInterface: UserProfileApi
) {

  /**
   * showSubscriptionSubcategories defaults to false and is passed straight to getUserProfile, and
   * mapping runs only on the success branch.
   */
  suspend fun execute(id: Long, showSubscriptionSubcategories: Boolean = false): Result = when (val result = apiInterface.getUserProfile(id, showSubscriptionSubcategories).await()) {
    is CoroutineResult.Success -> Result.Success(
      ProfileMapper.map(
        result.value
      )
    )
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    data class Success(val profileResponseEntity: ProfileResponseEntity): Result()
    data class Error(val networkError: NetworkError): Result()
  }

}
