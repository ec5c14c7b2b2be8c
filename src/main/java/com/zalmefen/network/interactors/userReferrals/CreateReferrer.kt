/*
 * Asks the referral API to create a referrer and returns the invite URL from the response, or the
 * NetworkError on failure.
 */
package com.zalmefen.network.interactors.userReferrals

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import referrals.ReferralApi

class CreateReferrer(private val apiInterface: ReferralApi) {
  /**
   * Takes no arguments, and a success result keeps only inviteReferralUrl.
   */
  suspend fun execute() = when (val result = apiInterface.createReferrer().await()) {
    is CoroutineResult.Success -> Result.Success(result.value.inviteReferralUrl)
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    data class Success(val inviteReferralUrl: String) : Result()
    data class Error(val networkError: NetworkError) : Result()
  }
}
