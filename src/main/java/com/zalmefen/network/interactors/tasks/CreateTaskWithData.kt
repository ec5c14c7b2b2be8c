/*
 * Sends free text plus optional suggestion and subcategory ids to the task API and maps the
 * awaited reply into data for building a new task. On success the summary mapper turns the reply
 * into an entity, and a transport failure is returned unchanged inside Result.Error.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.DataForCreateTaskRequestDTO
import app.dto.TaskApi
import app.mapper.network.SummaryMapper
import app.task.entity.DataForCreateTaskEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class CreateTaskWithData(
    private val apiInterface: TaskApi
) {
    suspend fun execute(
        text: String,
        suggestionId: Long?,
        suggestionType: Int?,
        subcategoryId: Long?
    ): Result {
        // Null ids go into the request as they are, with no defaulting here.
        val request =
            DataForCreateTaskRequestDTO(
                text,
                suggestionId,
                suggestionType,
                subcategoryId
            )

        return when (val result = apiInterface.getDataForCreateTask(request).await()) {
            is CoroutineResult.Success -> {
                Result.Success(SummaryMapper.toSummary(result.value))
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val entity: DataForCreateTaskEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
