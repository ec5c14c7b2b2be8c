/*
 * Creates a task for a form by sending the form id with freshly collected device state to the task
 * API, then sorting the awaited reply into a sealed Result. Transport failures pass through as
 * errors, and backend replies become a mapped task, a phone-activation request or a backend error.
 */
package com.zalmefen.network.interactors.tasks

import app.device.info.DeviceStateCollector
import app.dto.TaskApi
import app.dto.TaskCreateRequestDto
import dto.TaskDTO
import app.mapper.network.TaskMapper2
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.types.BackendErrorType
import errors2.NetworkError
import api.ApiResponse2

class CreateTask(
    private val apiInterface: TaskApi,
    private val deviceInfoManager: DeviceStateCollector
) {
    suspend fun execute(formId: String): Result {
        // Device state is collected again on every call.
        val dataForTaskCreation = TaskCreateRequestDto(formId, deviceInfoManager.collectState())

        return when (val result = apiInterface.createTask(dataForTaskCreation).await()) {
            is CoroutineResult.Success -> {

                val response: ApiResponse2<TaskDTO> = result.value
                val error = response.error

                // A reply counts as success when either the flag is set or no error object is
                // present, so the backend branch below is reached only with a non-null error.
                if (response.isSuccess || error == null) {
                    Result.Success(TaskMapper2.toTaskEntity(response.data))
                } else {
                    // A missing or invalid phone number means the phone has to be activated first
                    if (response.errorCode == BackendErrorType.EMPTY_PHONE_ERROR_CODE.code
                        || response.errorCode == BackendErrorType.INVALID_PHONE_ERROR_CODE.code
                    ) {
                        Result.ActivatePhone
                    } else {
                        Result.Error(NetworkError.Backend(error))
                    }
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val task: TaskEntity) : Result()
        data object ActivatePhone : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

}
