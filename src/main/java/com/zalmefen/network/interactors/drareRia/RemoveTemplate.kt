/*
 * Asks the API to remove a template by its id and reports only whether the call succeeded or which
 * network error it failed with.
 */
package com.zalmefen.network.interactors.drareRia

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import templatesapi.ApiInterface
import templatesapi.TemplateRequest

class RemoveTemplate(
    private val apiInterface: ApiInterface
) {

    suspend fun execute(templateId: Long): Result {
        // The request carries only the id, and its name, description and fourth field are all
        // null.
        return apiInterface.removeTemplate(
            TemplateRequest(
                templateId,
                null,
                null,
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

        /**
         * Success carries no data from the response.
         */
        data object Success : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
