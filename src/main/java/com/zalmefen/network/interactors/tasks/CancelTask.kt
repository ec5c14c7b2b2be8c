/*
 * Cancels a task through the task API with an optional reason, and reports either plain success or
 * the network error. The success body is not read.
 */
package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.CancelTaskRequest2
import app.dto.TaskApi
import errors2.NetworkError

class CancelTask(
    private val apiInterface: TaskApi
) {

    suspend fun execute(
        taskId: Long,
        cancelReason: String?,
    ): Result2 {
        // A null reason is passed to the request as it is, not replaced by an empty string.
        val request = CancelTaskRequest2(
            taskId = taskId,
            reason = cancelReason
        )
        return when (val result = apiInterface.cancelTask(request).await()) {
            is CoroutineResult.Success -> {
                Result2.Success
            }
            is CoroutineResult.Error -> {
                Result2.Error(networkError = result.error)
            }
        }
    }

    sealed class Result2 {

        data object Success : Result2()

        data class Error(
            val networkError: NetworkError
        ) : Result2()
    }
}
