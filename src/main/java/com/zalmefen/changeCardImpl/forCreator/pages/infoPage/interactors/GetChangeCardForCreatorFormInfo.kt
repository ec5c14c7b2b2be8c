/*
 * Calls the gateway and copies its result field by field into this class's own Result2, so callers
 * use this type instead of the gateway's. Success values pass through unchanged, and an error
 * keeps the same network error.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data.ChangeCardForCreatorFormInfoGateway
import errors2.NetworkError

class GetChangeCardForCreatorFormInfo(
    private val gateway: ChangeCardForCreatorFormInfoGateway
) {

    sealed class Result2 {
        data class Success(
            val url: String,
            val urlEncodedPostParam: String,
            val successUrl: String,
            val failureUrl: String,
            val isPost: Boolean,
        ) : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }

    /**
     * Any new field added to the gateway's Success must also be added here, or it is dropped.
     */
    suspend fun execute(): Result2 = when (val result = this.gateway.getChangeCardFormInfo()) {
        is ChangeCardForCreatorFormInfoGateway.Result2.Success -> Result2.Success(
            url = result.url,
            urlEncodedPostParam = result.urlEncodedPostParam,
            isPost = result.isPost,
            successUrl = result.successUrl,
            failureUrl = result.failureUrl
        )
        is ChangeCardForCreatorFormInfoGateway.Result2.Error -> Result2.Error(result.networkError)
    }
}
