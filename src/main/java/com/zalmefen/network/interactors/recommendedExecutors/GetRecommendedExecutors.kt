/*
 * Loads one page of recommended executors for a task and maps each one with toProfile. It copies
 * the paging fields from the response, so a caller can use canLoadMore to decide whether to
 * request the next page.
 */
package com.zalmefen.network.interactors.recommendedExecutors

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import profile.mapping.toProfile
import executor.recommended.RecommendedExecutorEntity
import recommended.executors.dto.RecommendedExecutorsApi

class GetRecommendedExecutors(
    private val apiInterface: RecommendedExecutorsApi
) {

    suspend fun execute(taskId: Long, page: Int): ExecuteResult {
        val result = apiInterface.fetchRecommendedExecutors(taskId, page).await()

        return when (result) {
            is CoroutineResult.Success ->
                result.value.run {
                    ExecuteResult.Success(
                        executors = executors.map { it.toProfile() },
                        page = this.page,
                        pageSize = pageSize,
                        canLoadMore = canLoadMore,
                    )
                }
            is CoroutineResult.Error -> ExecuteResult.Error(result.error)
        }
    }

    sealed class ExecuteResult {
        data class Success(
            val executors: List<RecommendedExecutorEntity>,
            val page: Int,
            val pageSize: Int,
            val canLoadMore: Boolean,
        ) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
