/*
 * Tells TaskApi.saveVisitSolutions that the offers for one task were visited, and reduces the
 * reply to a plain success or the NetworkError from the failed call.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.dto.VisitSolutionsRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class VisitOffers(
    private val apiInterface: TaskApi,
) {
    suspend fun execute(taskId: Long): VisitResult {
        val result = apiInterface.saveVisitSolutions(VisitSolutionsRequestDTO(taskId = taskId)).await()
        return when (result) {
            is CoroutineResult.Success ->
                VisitResult.Success
            is CoroutineResult.Error ->
                VisitResult.Error(result.error)
        }
    }

    sealed class VisitResult {
        /**
         * This carries no data: the response body is not read, only whether the call succeeded.
         */
        data object Success : VisitResult()
        data class Error(val networkError: NetworkError) : VisitResult()
    }
}
