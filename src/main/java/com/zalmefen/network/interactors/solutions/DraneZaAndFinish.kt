/*
 * Sends the solution id, an approve flag and the offer version to
 * SolutionsApi.choseExecutorAndFinish and waits for the reply. A reply that arrives is still
 * inspected, because its body can report failure. The outcome becomes one of three results: plain
 * success, a post-payment case carrying the server message, or an error.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import solutions.DraneZaAndFinishRequest
import solutions.SolutionsApi

class DraneZaAndFinish(
        private val api: SolutionsApi
) {

    suspend fun execute(solutionId: Long,
                        isApprove: Boolean,
                        version: Int)
            : DraneZaAndFinishResult {

        val request = DraneZaAndFinishRequest(
                solutionId = solutionId,
                isApprove = isApprove,
                offerVersion = version
        )

        return when (val res = api.choseExecutorAndFinish(request = request).await()) {
            is CoroutineResult.Success -> {
                val response = res.value
                // Checks run in order, so isSuccess wins even when an error code is also set. For
                // code 1009 a null message becomes an empty string, and any other failure is built
                // into a NetworkError from the body itself.
                when {
                    response.isSuccess -> DraneZaAndFinishResult.Success
                    // 1009: the task has to be paid after completion
                    response.errorCode == 1009L -> DraneZaAndFinishResult.IsPostPayment(message = response.message.orEmpty())
                    else -> DraneZaAndFinishResult.Error(networkError = NetworkError.create(from = response))
                }
            }
            is CoroutineResult.Error -> DraneZaAndFinishResult.Error(networkError = res.getNetworkError())
        }
    }

    sealed class DraneZaAndFinishResult {
        data object Success : DraneZaAndFinishResult()
        data class IsPostPayment(val message : String) : DraneZaAndFinishResult()
        data class Error(val networkError: NetworkError): DraneZaAndFinishResult()
    }
}
