/*
 * Sends a decline-verification request and reduces the outcome to a bare success or the
 * NetworkError that caused the failure.
 */
package com.zalmefen.network.interactors.userverification

import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class DeclineVerification(
    private val apiInterface: UserVerificationApi,
) {
    suspend fun execute(): VerificationResult {
        // Any success body is ignored, and the when has no else branch, so a new CoroutineResult
        // kind must be handled here before this compiles.
        return when (val result = apiInterface.declineVerification().await()) {
            is CoroutineResult.Success -> VerificationResult.Success
            is CoroutineResult.Error -> VerificationResult.Error(result.error)
        }
    }

    sealed class VerificationResult {
        /**
         * Success is a single data object with no payload, so callers can match it with is or
         * compare with ==.
         */
        data object Success : VerificationResult()
        data class Error(val networkError: NetworkError) : VerificationResult()
    }

}
