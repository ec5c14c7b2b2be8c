/*
 * Loads the tasks that can be offered to a given user, with the language stored in AppSettings
 * sent as the text argument. execute awaits the TaskApi call, maps each item through
 * TaskSummaryMapper.toTaskSummary, and wraps either the list or the NetworkError in Result2.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.dto.getTasksCanBeOffered
import app.mapper.network.TaskSummaryMapper
import app.prefs.AppSettings
import app.task.entity.TaskCanBeOfferedEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTasksCanBeOffered(
    private val apiInterface: TaskApi,
    private val userPreference: AppSettings
) {
    suspend fun execute(userId: Long): Result2 {
        // The second parameter keeps its default value
        return when (val result =
            apiInterface.getTasksCanBeOffered(userId, text = userPreference.getLanguage()).await()) {
            is CoroutineResult.Success -> Result2.Success(result.value.map { TaskSummaryMapper.toTaskSummary(it) })
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }

    /**
     * Success keeps the mapped items in the order the call returned them; Error keeps the failure
     * as received.
     */
    sealed class Result2 {
        data class Success(val entities: List<TaskCanBeOfferedEntity>) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }
}
