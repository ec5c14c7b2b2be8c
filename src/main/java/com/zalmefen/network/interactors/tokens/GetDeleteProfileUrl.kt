/*
 * Asks the billing service for a delete-profile URL and reduces the awaited CoroutineResult to
 * this class's own Result.
 */
package com.zalmefen.network.interactors.tokens

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.tokens.BillingService

class GetDeleteProfileUrl(private val apiInterface: BillingService) {
  /**
   * The when is exhaustive over the two CoroutineResult cases, so on success only the url field is
   * kept and on failure the NetworkError is passed through unchanged.
   */
  suspend fun execute(): Result = when (val result = apiInterface.getDeleteProfileUrl().await()) {
    is CoroutineResult.Success -> Result.Success(result.value.url)
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    data class Success(val url: String) : Result()
    data class Error(val networkError: NetworkError) : Result()
  }
}
