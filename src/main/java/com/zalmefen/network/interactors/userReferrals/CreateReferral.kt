/*
 * Registers a referral by sending the referrer's token to the referral API, reporting only whether
 * the call succeeded or failed.
 */
package com.zalmefen.network.interactors.userReferrals

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import referrals.CreateReferralRequest
import referrals.ReferralApi

class CreateReferral(private val apiInterface: ReferralApi) {
  /**
   * The return type is inferred as Result, and the body of a successful response is discarded.
   */
  suspend fun execute(referrerToken: String) = when (val result = apiInterface.createReferral(CreateReferralRequest(referrerToken)).await()) {
    is CoroutineResult.Success -> Result.Success
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    /**
     * A data object suffices because success carries no values.
     */
    data object Success : Result()
    data class Error(val networkError: NetworkError) : Result()
  }
}
