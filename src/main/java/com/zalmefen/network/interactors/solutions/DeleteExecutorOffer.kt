/*
 * Asks the solutions API to delete an executor's offer by its id and reports only success or the
 * NetworkError.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import solutions.DeleteByExecutorRequestDTO
import solutions.SolutionsApi

class DeleteExecutorOffer(private val api: SolutionsApi) {

    sealed class DeleteExecutorOfferResult {
        /**
         * This is a data object because success carries nothing, and the body of a successful
         * response is ignored.
         */
        data object Success : DeleteExecutorOfferResult()
        data class Error(val networkError: NetworkError) : DeleteExecutorOfferResult()
    }

    suspend fun execute(offerId: Long): DeleteExecutorOfferResult {
        return when (val result = api.deleteByExecutor(DeleteByExecutorRequestDTO(offerId = offerId)).await()) {
            is CoroutineResult.Success -> DeleteExecutorOfferResult.Success
            is CoroutineResult.Error -> DeleteExecutorOfferResult.Error(result.error)
        }
    }
}
