/*
 * Fetches a user's drafts through TaskApi and maps each item with TaskDetailMapper, returning a
 * sealed Success or Error result.
 */
package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.TaskApi
import app.task.entity.TasksItem
import errors2.NetworkError
import app.mapper.network.TaskDetailMapper

data class GetUserDrafts(
    private val apiInterface: TaskApi
) {
    sealed class GetUserDraftsResult {
        data class Success(val items: List<TasksItem>) : GetUserDraftsResult()
        data class Error(val networkError: NetworkError) : GetUserDraftsResult()
    }

    /**
     * Arguments reach getUserDrafts positionally as fromTaskId, userId, pageSize, not in this
     * signature's order; an empty reply gives Success with an empty list.
     */
    suspend fun execute(pageSize: Int, fromTaskId: Long, userId: Long): GetUserDraftsResult =
        when (val result = apiInterface.getUserDrafts(fromTaskId, userId, pageSize).await()) {
            is CoroutineResult.Success -> GetUserDraftsResult.Success(result.value.map { TaskDetailMapper.toTaskDetail(it) })
            is CoroutineResult.Error -> GetUserDraftsResult.Error(result.error)
        }
}
