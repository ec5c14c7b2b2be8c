/*
 * Deletes a saved card at a caller-supplied URL, sending the service type in the request body, and
 * reports only success or the network error.
 */
package com.zalmefen.network.interactors.config

import app.cards.CardsApi
import app.cards.DeleteCardRequest
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class DeleteExecutorCard(private val api: CardsApi) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(url: String, serviceType: Int): Result {
        val body = DeleteCardRequest(serviceType)
        // Any successful response body is discarded; only the outcome matters.
        return when (val result = api.deleteCard(url, body).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
