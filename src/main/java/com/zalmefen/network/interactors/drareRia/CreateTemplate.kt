/*
 * Sends a save request for a new template built from a name and description, then reduces the
 * awaited call result to either success or a network error. The request's fourth field is null,
 * and any value a successful call returns is discarded.
 */
package com.zalmefen.network.interactors.drareRia

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import templatesapi.ApiInterface
import templatesapi.TemplateRequest

class CreateTemplate(
    private val apiInterface: ApiInterface
) {

    suspend fun execute(
        templateName: String,
        templateDescription: String
    ): Result {
        // A new template is saved with id 0
        return apiInterface.saveTemplate(
            TemplateRequest(
                0L,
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

    /**
     * Callers branch on this result, and Error passes on the call's NetworkError.
     */
    sealed class Result {

        data object Success : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
