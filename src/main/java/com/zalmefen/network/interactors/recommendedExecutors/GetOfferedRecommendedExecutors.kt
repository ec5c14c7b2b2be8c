/*
 * Fetches the executors already offered for a task and converts each returned item with toProfile.
 * It passes along the invite count the response reports, and a transport failure becomes an Error
 * result.
 */
package com.zalmefen.network.interactors.recommendedExecutors

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import profile.mapping.toProfile
import executor.recommended.RecommendedExecutorEntity
import recommended.executors.dto.RecommendedExecutorsApi

class GetOfferedRecommendedExecutors(
    private val apiInterface: RecommendedExecutorsApi
) {

    suspend fun execute(taskId: Long): ExecuteResult {
        val result = apiInterface.fetchOfferedExecutors(taskId).await()

        return when (result) {
            is CoroutineResult.Success ->
                result.value.run {
                    ExecuteResult.Success(
                        executors = executors.map { it.toProfile() },
                        availableToInviteCount = availableToInviteCount
                    )
                }
            is CoroutineResult.Error -> ExecuteResult.Error(result.error)
        }
    }

    sealed class ExecuteResult {
        data class Success(
            val executors: List<RecommendedExecutorEntity>,
            val availableToInviteCount: Int,
        ) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
