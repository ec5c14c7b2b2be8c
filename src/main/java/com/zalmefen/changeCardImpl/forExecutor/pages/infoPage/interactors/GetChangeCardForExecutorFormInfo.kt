/*
 * Fetches the card-change form details from the gateway and rewraps them in the interactor's own
 * Result2 type, so callers see only that type. A success copies the form URL, the encoded POST
 * parameter, the success and failure URLs and the POST flag one field at a time. A failure passes
 * the gateway's network error through unchanged.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data.ChangeCardForExecutorInfoGateway
import errors2.NetworkError

class GetChangeCardForExecutorFormInfo(
    private val gateway: ChangeCardForExecutorInfoGateway
) {

    sealed class Result2 {
        data class Success(
            val url: String,
            val urlEncodedPostParam: String,
            val successUrl: String,
            val failureUrl: String,
            val isPost: Boolean
        ) : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(): Result2 {
        // The when has no else branch, so the gateway's two result cases must cover every outcome.
        return when (val result = gateway.getFormInfo()) {
            is ChangeCardForExecutorInfoGateway.Result.Success -> Result2.Success(
                url = result.url,
                urlEncodedPostParam = result.urlEncodedPostParam,
                successUrl = result.successUrl,
                failureUrl = result.failureUrl,
                isPost = result.isPost
            )
            is ChangeCardForExecutorInfoGateway.Result.Error -> Result2.Error(result.networkError)
        }
    }
}
