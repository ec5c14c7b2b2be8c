/*
 * Fetches one task by id and sorts the outcome into four Result cases. A failed call
 * (CoroutineResult.Error) becomes Error directly. A delivered response is checked through
 * isSuccess: on success, data is mapped with TaskMapper2.toTaskEntity; otherwise the body is
 * turned into a NetworkError and classified by its code.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import errors2.NetworkError
import errors2.create
import app.mapper.network.TaskMapper2

class GetTask(private val apiInterface: TaskApi) {
    suspend fun execute(taskId: Long): Result {
        return when (val apiResponse = apiInterface.getTask(taskId).await()) {
            is CoroutineResult.Success -> {
                val response = apiResponse.value
                if (response.isSuccess) {
                    return Result.Success(TaskMapper2.toTaskEntity(response.data))
                } else {
                    // The error is built before branching, so TaskDeleted, TaskIsPrivate and Error
                    // all carry the same details. For example, code 1013 gives TaskIsPrivate, and
                    // any other code, such as 500, falls to Error.
                    val error = NetworkError.create(response)
                    // API error codes for a deleted and a private task
                    return when (response.code) {
                        1002L -> Result.TaskDeleted(error)
                        1013L -> Result.TaskIsPrivate(error)
                        else -> Result.Error(error)
                    }
                }
            }
            is CoroutineResult.Error -> Result.Error(apiResponse.error)
        }
    }

    sealed class Result {
        data class Success(val entity: TaskEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
        data class TaskDeleted(val networkError: NetworkError) : Result()
        data class TaskIsPrivate(val networkError: NetworkError) : Result()
    }
}
