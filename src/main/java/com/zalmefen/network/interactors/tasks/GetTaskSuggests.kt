/*
 * Asks TaskApi for task suggestions matching a text fragment, with an optional subcategory passed
 * through unchanged. It awaits the call and turns the outcome into a sealed Result.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import mapper.TaskSuggestMapper
import app.task.entity.SoltaZo
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTaskSuggests(private val apiInterface: TaskApi) {

    suspend fun execute(part: String, subcategoryId: Long?): Result {
        // On success each returned item is mapped by TaskSuggestMapper.toSoltaZo. On error the
        // NetworkError is passed through without change.
        return when (val result = apiInterface.getTaskSuggestions(part, subcategoryId).await()) {
            is CoroutineResult.Success -> Result.Success(suggests = result.value.map(TaskSuggestMapper::toSoltaZo))
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }



    sealed class Result {
        data class Success(val suggests: List<SoltaZo>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
