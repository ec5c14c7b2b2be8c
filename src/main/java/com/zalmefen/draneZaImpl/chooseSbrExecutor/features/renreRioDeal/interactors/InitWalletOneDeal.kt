/*
 * Wraps whichever SuspendRequest is injected and maps its two result kinds one-to-one onto
 * InitWalletOneDealResult. On success it copies the url, form fields and method flag, and on
 * failure it copies the network error.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors

import errors2.NetworkError
import app.network.request.SuspendRequest

class InitWalletOneDeal(
    private val gateway: SuspendRequest
) {

    sealed class InitWalletOneDealResult {
        /**
         * networkError is private, so callers can match Error but cannot read its cause.
         */
        data class Error(private val networkError: NetworkError) : InitWalletOneDealResult()
        data class Success(
            val url: String,
            val postParams: Map<String, String?>,
            val isPost: Boolean
        ) : InitWalletOneDealResult()
    }

    suspend fun execute(): InitWalletOneDealResult {
        return when (val result = gateway.execute()) {
            is SuspendRequest.Result.ErrorResult -> InitWalletOneDealResult.Error(result.networkError)
            is SuspendRequest.Result.SuccessResult -> {
                InitWalletOneDealResult.Success(
                    url = result.url,
                    postParams = result.postParams,
                    isPost = result.isPost,
                )
            }
        }
    }
}
