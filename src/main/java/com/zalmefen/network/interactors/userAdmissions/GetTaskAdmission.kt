/*
 * Loads the admission data for one task by its id and wraps the outcome in a local sealed Result,
 * either a mapped UserAdmissionsEntity or a NetworkError.
 */
package com.zalmefen.network.interactors.userAdmissions

import app.admissions.UserAdmissionsEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import mapping.map
import tasks.TaskAdmissionApi

class GetTaskAdmission(private val apiInterface: TaskAdmissionApi) {
  /**
   * The response body is converted with the imported map extension rather than returned as is, so
   * callers only ever see UserAdmissionsEntity.
   */
  suspend fun execute(taskId: Long): Result = when (val result = apiInterface.getTaskAdmission(taskId).await()) {
    is CoroutineResult.Success -> Result.Success(result.value.map())
    is CoroutineResult.Error -> Result.Error(result.error)
  }

  sealed class Result {
    data class Success(val entity: UserAdmissionsEntity) : Result()
    data class Error(val networkError: NetworkError) : Result()
  }
}
