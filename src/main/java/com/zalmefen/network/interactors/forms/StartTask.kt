/*
 * Sends a task-creation request through FormsApi, awaits the reply and returns a sealed Result:
 * the reply's data mapped to a StepEntity, or the NetworkError unchanged.
 */
package com.zalmefen.network.interactors.forms

import app.form.dto.CreateTaskDataDTO
import app.form.dto.FormsApi
import app.forms.entities.StepEntity
import app.mapping2.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class StartTask(private val apiInterface: FormsApi) {

    suspend fun execute(createTaskDataDTO: CreateTaskDataDTO): Result {
        // Each CoroutineResult case maps to one Result case, so a caller handles exactly Success
        // or Error.
        return when (val result = apiInterface.createTask(createTaskDataDTO).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.data.map())
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val stepEntity: StepEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
