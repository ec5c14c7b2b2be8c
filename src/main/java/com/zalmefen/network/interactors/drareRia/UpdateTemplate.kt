/*
 * Sends a template's id with a new name and description through the same save call that creation
 * uses, then reduces the outcome to either success or a network error.
 */
package com.zalmefen.network.interactors.drareRia

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import templatesapi.ApiInterface
import templatesapi.TemplateRequest

class UpdateTemplate(
    private val apiInterface: ApiInterface
) {

    suspend fun execute(
        templateId: Long,
        templateName: String,
        templateDescription: String
    ): Result {
        // Where creation sends id 0, this call sends the caller's id in its place, and the fourth
        // field stays null.
        return apiInterface.saveTemplate(
            TemplateRequest(
                templateId,
                templateName,
                templateDescription,
                null
            )
        ).await().let { coroutineResult ->
            when (coroutineResult) {
                is CoroutineResult.Success -> Result.Success
                is CoroutineResult.Error -> Result.Error(coroutineResult.error)
            }
        }
    }

    sealed class Result {

        data object Success : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
