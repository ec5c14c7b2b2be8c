/*
 * Asks the task API to raise one task in search and turns the awaited outcome into a two-case
 * result, passing any network error through unchanged.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.RaiseInSearchDTO
import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class RaiseInSearch(
    private val api: TaskApi
) {

    sealed class Result {

        data object Success : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Suspends until the request completes; the response body is never inspected.
     */
    suspend fun execute(taskId: Long): Result {
        val result = api.raiseInSearch(RaiseInSearchDTO(taskId)).await()
        return when (result) {
            is CoroutineResult.Success -> Result.Success

            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
