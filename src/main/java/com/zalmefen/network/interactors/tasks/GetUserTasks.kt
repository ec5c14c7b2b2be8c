package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.TaskApi
import app.task.entity.TasksItem
import errors2.NetworkError
import app.mapper.network.TaskDetailMapper

data class GetUserTasks(
    private val apiInterface: TaskApi
) {
    sealed class GetUserTasksResult {
        data class Success(val entity: List<TasksItem>) : GetUserTasksResult()
        data class Error(val networkError: NetworkError) : GetUserTasksResult()
    }

    /**
     * page is sent as page, and userId, possibly null, passes through unchanged. An Error
     * result carries its NetworkError as is; the when must stay exhaustive over CoroutineResult to
     * compile.
     */
    suspend fun execute(
        userId: Long?,
        listType: Int,
        state: Int,
        category: Long,
        page: Int,
        pageSize: Int
    ): GetUserTasksResult =
        when (val result =
            apiInterface.getUserTasks(
                userId = userId,
                listType = listType,
                state = state,
                category = category,
                page = page,
                pageSize = pageSize
            ).await()) {
            is CoroutineResult.Success -> GetUserTasksResult.Success(result.value.map { TaskDetailMapper.toTaskDetail(it) })
            is CoroutineResult.Error -> GetUserTasksResult.Error(result.error)
        }
}
