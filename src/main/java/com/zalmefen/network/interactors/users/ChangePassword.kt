/*
 * Sends a new password through UserApi and turns the awaited outcome into Success or a wrapped
 * NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.ChangePasswordBody
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class ChangePassword(
  private val apiInterface: UserApi
) {

  /**
   * Any success payload is dropped, so callers learn only that the change succeeded.
   */
  suspend fun execute(newPassword: String): Result = when (val result = apiInterface.changePassword(
    ChangePasswordBody(newPassword)
  ).await()) {
    is CoroutineResult.Success -> Result.Success
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    data object Success: Result()
    data class Error(val networkError: NetworkError): Result()
  }
}
