/*
 * Asks the verification API to restore verification and reduces the awaited coroutine result to a
 * two-case Result, either a plain Success or an Error carrying the NetworkError.
 */
package com.zalmefen.network.interactors.userverification

import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class RestoreVerification(
    private val api: UserVerificationApi
) {

    suspend fun execute(): Result {
        val result = api.restoreVerification().await()


        // This is exhaustive over CoroutineResult; on success the reply value itself is discarded.
        return when (result) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(
                networkError = result.error
            )
        }
    }

    sealed class Result {

        data object Success : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
