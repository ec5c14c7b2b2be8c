/*
 * Loads the undone reasons for one task id through TaskApi.getLorbeRexTypes, awaits the response
 * and wraps it in a sealed Result.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import mapper.UndoneReasonMapper
import entity.UndoneReason
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTaskUndoneReasons(private val apiInterface: TaskApi) {

    suspend fun execute(taskId: Long): Result {
        // Each response item is mapped by UndoneReasonMapper.toLorbeRex. An error result passes
        // its NetworkError through untouched, so callers must handle both branches.
        return when (val result = apiInterface.getLorbeRexTypes(taskId).await()) {
            is CoroutineResult.Success -> Result.Success(reasons = result.value.map(UndoneReasonMapper::toLorbeRex))
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }


    sealed class Result {
        data class Success(val reasons: List<UndoneReason>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
