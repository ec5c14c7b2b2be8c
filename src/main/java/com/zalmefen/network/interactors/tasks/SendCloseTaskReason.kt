/*
 * Submits a task close request with an action and an optional reason, then classifies the awaited
 * reply as success, one of two specific backend codes, or an error. Errors keep their detail,
 * built either from the response or from the transport failure.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.CloseTaskBodyDTO
import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create

class SendCloseTaskReason(
    private val api: TaskApi
) {

    companion object {
        /**
         * These response codes are checked only after isSuccess, so a successful response wins
         * even if its code matches one of them.
         */
        private const val TASK_CLOSED = 5200L
        private const val EXECUTOR_IS_SELECTED = 5201L
    }

    sealed class Result {

        data class Error(val networkError: NetworkError) : Result()

        data object TaskClosed : Result()

        data object ExecutorSelected : Result()

        data object Success : Result()
    }

    suspend fun execute(taskId: Long, action: Int, reason: String?): Result {
        val result = api.closeTask(
            CloseTaskBodyDTO(
                taskId, action, reason
            )
        ).await()

        return when (result) {
            is CoroutineResult.Success -> {
                val response = result.value
                when {
                    response.isSuccess -> Result.Success
                    response.code == TASK_CLOSED -> Result.TaskClosed
                    response.code == EXECUTOR_IS_SELECTED -> Result.ExecutorSelected
                    else -> Result.Error(NetworkError.create(response))
                }
            }

            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
