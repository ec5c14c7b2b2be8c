/*
 * Fetches the escrow terms for one task and sorts the outcome into three cases: the mapped entity,
 * a missing task, or a network error. A transport failure and a response flagged unsuccessful both
 * become Error, except that the server's task-missing code becomes TaskNotFound.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.mapper.network.NodeMapper
import app.task.entity.EscrowTermsEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.fromResponse

class GetEscrowTerms(private val apiInterface: TaskApi) {

    sealed class Result2 {
        data class Success(val entity: EscrowTermsEntity) : Result2()
        data object TaskNotFound : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(taskId: Long): Result2 {
        return when (val result = apiInterface.getEscrowTerms(taskId).await()) {
            is CoroutineResult.Success -> {
                // Only a response with its success flag set is mapped: its data goes through
                // NodeMapper, and the function returns at once.
                if (result.value.isSuccess) {
                    return Result2.Success(NodeMapper.toNode(result.value.data))
                }
                val error = NetworkError.fromResponse(result.value)

                // Error code 1001 means the task does not exist
                if (result.value.errorCode == 1001L) {
                    Result2.TaskNotFound
                } else {
                    Result2.Error(error)
                }
            }
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }
}
