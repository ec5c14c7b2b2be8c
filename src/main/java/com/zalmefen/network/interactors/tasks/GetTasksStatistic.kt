/*
 * Fetches the task statistics from TaskApi and converts the single returned value with toSummary
 * into a TasksStatistic, returning it in Result2.Success, or the NetworkError in Result2.Error.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import mapper.toSummary
import app.task.entity.TasksStatistic
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTasksStatistic(
    private val apiInterface: TaskApi
) {
    suspend fun execute(): Result2 {
        return when (val result = apiInterface.getTasksStatistic().await()) {
            is CoroutineResult.Success -> Result2.Success(toSummary(result.value))
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }

    /**
     * Unlike the list-based results, Success here holds one object.
     */
    sealed class Result2 {
        data class Success(val entity: TasksStatistic) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }
}
