/*
 * Fetches the tasks assigned to an executor from one of two API clients, sending the user's
 * language from AppSettings with each request. Both methods await the call, map each returned task
 * through toTask into a ContactTaskEntity, and wrap either the list or the NetworkError in
 * Result2.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import app.dto.TasksApi
import mapper.toTask
import app.prefs.AppSettings
import app.task.entity.ContactTaskEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTasksByExecutorId(
    private val cachedApiInterface: TasksApi,
    private val apiInterface: TaskApi,
    private val userPreference: AppSettings
) {
    /**
     * Same request as getTasks, but through the TasksApi client. Only this variant defaults
     * isOnlyCanDraneZa to false. A null executorId is passed on unchanged.
     */
    suspend fun getCachedTasks(executorId: Long?, isOnlyCanDraneZa: Boolean = false): Result2 {
        return when (val result =
            cachedApiInterface.getTasksByExecutorId(executorId, isOnlyCanDraneZa, userPreference.getLanguage()).await()) {
            is CoroutineResult.Success -> Result2.Success(result.value.map { toTask(it) })
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }

    /**
     * Takes the TaskApi client and has no default, so the caller must choose isOnlyCanDraneZa; a
     * CoroutineResult.Error is passed on as Result2.Error with its NetworkError unchanged.
     */
    suspend fun getTasks(executorId: Long?, isOnlyCanDraneZa: Boolean): Result2 {
        return when (val result =
            apiInterface.getTasksByExecutorId(executorId, isOnlyCanDraneZa, userPreference.getLanguage()).await()) {
            is CoroutineResult.Success -> Result2.Success(result.value.map { toTask(it) })
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }

    /**
     * Both fetch methods return this type: either a mapped list, which may be empty, or the
     * failure from the call.
     */
    sealed class Result2 {
        data class Success(val entity: List<ContactTaskEntity>) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }
}
