/*
 * Fetches the offered-tasks info from TaskApi and returns the outcome as a local Result. execute
 * awaits the call, then maps the payload with ScheduleMapper.toSchedule into an
 * OfferedTasksInfoEntity, or hands the call's NetworkError back unchanged.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.task.entity.OfferedTasksInfoEntity
import errors2.NetworkError
import app.mapper.network.ScheduleMapper

class GetOfferedTasksInfo(
    private val apiInterface: TaskApi
) {
    suspend fun execute(): Result {
        return when (val apiResponse = apiInterface.getOfferedTasksInfo().await()) {
            is CoroutineResult.Success -> {
                Result.Success(ScheduleMapper.toSchedule(apiResponse.value))
            }
            is CoroutineResult.Error -> {
                Result.Error(apiResponse.error)
            }
        }
    }

    /**
     * Callers branch on these two cases only: a mapped entity or the untouched NetworkError.
     */
    sealed class Result {
        data class Success(val entity: OfferedTasksInfoEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
