/*
 * Sends a remind request for one task through the task API and maps the awaited outcome to Success
 * or to an Error carrying the network error.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.RemindForExecutorRequestDTO
import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class RemindForExecutor(
    private val api: TaskApi
) {

    sealed class Result {

        data object Success : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Only the transport outcome matters here, so any completed response maps to Success.
     */
    suspend fun execute(taskId: Long): Result {
        val result = api.remind(RemindForExecutorRequestDTO(taskId = taskId)).await()
        return when (result) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
