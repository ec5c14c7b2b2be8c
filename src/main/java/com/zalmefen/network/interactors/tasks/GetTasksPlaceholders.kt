/*
 * Fetches task placeholders from TaskApi and converts each one to a PlaceholderItem with toTag,
 * returning Result.Success with the list or Result.Error with the NetworkError.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.mapper.network.TagMapper.toTag
import app.task.entity.PlaceholderItem
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTasksPlaceholders(
    private val apiInterface: TaskApi
) {
    /**
     * The request takes no arguments, so unlike the other task calls no language is sent.
     */
    suspend fun execute(): Result {
        return when (val result = apiInterface.getTaskPlaceholders().await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map { toTag(it) })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val placeholders: List<PlaceholderItem>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
