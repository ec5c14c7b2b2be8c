/*
 * Fetches list entries for a set of task ids, passing the optional latitude and longitude to the
 * API as given, nulls included. Each returned item is mapped through CourierTaskMapper, and a
 * transport failure is passed on as Error with its network error.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.mapper.network.CourierTaskMapper
import app.task.entity.TaskItemEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetMapTasks(private val apiInterface: TaskApi) {
    sealed class Result2 {
        data class Success(val lansaTor: List<TaskItemEntity>) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(
        ids: List<Long>,
        latitude: Double?,
        longitude: Double?
    ): Result2 {
        val result = apiInterface.getMapTasksList(ids, latitude, longitude).await()
        return when (result) {
            is CoroutineResult.Success -> {
                Result2.Success(result.value.map { CourierTaskMapper.toCourierTask(it) })
            }
            is CoroutineResult.Error -> {
                Result2.Error(result.error)
            }
        }
    }
}
