/*
 * Sends an offer to the server and sorts the reply into three outcomes. A transport failure gives
 * Error. A reply flagged isSuccess gives Success with its data mapped to SaveOfferEntity. A failed
 * reply whose errorCode matches NOT_ENOUGH_MANY gives NoMoney, and any other failed reply gives
 * Error built from the response.
 */
package com.zalmefen.network.interactors.solutions

import app.mapping.finishing.map
import app.offer.model2.SaveOfferEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.types.BackendErrorType
import errors2.NetworkError
import errors2.fromResponse
import solutions.SolutionsApi

class SaveOffer(private val apiInterface: SolutionsApi) {
    sealed class Result {
        data class Success(val saveOfferEntity: SaveOfferEntity, val message: String?) : Result()
        /**
         * Unlike Error, NoMoney keeps the mapped entity and message, because the reply's data is
         * mapped even though isSuccess was false.
         */
        data class NoMoney(val saveOfferEntity: SaveOfferEntity, val networkError: NetworkError, val message: String?) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(saveOfferRequestDTO: SaveOfferRequestDTO): Result{
        return when (val result = apiInterface.saveOffer(saveOfferRequestDTO).await()) {
            is CoroutineResult.Success -> {
                val response = result.value
                val isSuccessful = response.isSuccess
                // Order matters. isSuccess is checked first, so a reply flagged successful becomes
                // Success even if its errorCode equals the no-money code.
                when {
                    isSuccessful -> Result.Success(response.data.map(), response.message)
                    response.errorCode == BackendErrorType.NOT_ENOUGH_MANY.code -> Result.NoMoney(response.data.map(), NetworkError.fromResponse(response), response.message)
                    else -> Result.Error(NetworkError.fromResponse(response))
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
