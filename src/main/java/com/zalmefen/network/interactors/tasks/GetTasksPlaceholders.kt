package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import mapper.toTag
import app.task.entity.PlaceholderItem
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors.NetworkError

class GetTasksPlaceholders(
    private val apiInterface: TaskApi
) {
    suspend fun execute(): Result2 {
        // This when has no else branch, so a new CoroutineResult subtype stops this from compiling
        // until it is handled. An empty list still counts as Success.
        return when (val result = apiInterface.getTaskPlaceholders().await()) {
            is CoroutineResult.Success -> Result2.Success(result.value.map { toTag(it) })
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }

    sealed class Result2 {
        data class Success(val placeholders: List<PlaceholderItem>) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }
}
