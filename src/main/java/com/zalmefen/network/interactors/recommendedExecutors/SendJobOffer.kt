/*
 * Sends a job offer from a task to an executor, tagged with a numeric source code. It returns the
 * remaining invite count from the response, or the transport error.
 */
package com.zalmefen.network.interactors.recommendedExecutors

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import recommended.executors.dto.RecommendedExecutorsApi

class SendJobOffer(
    private val apiInterface: RecommendedExecutorsApi
) {

    suspend fun execute(
        taskId: Long,
        executorId: Long,
        source: JobOfferSource = JobOfferSource.RECOMMENDED
    ): ExecuteResult {
        // The enum's explicit value, not its ordinal, is what the API receives. When source is
        // omitted, RECOMMENDED (2) is sent.
        val result = apiInterface.offerJob(taskId, executorId, source.value).await()

        return when (result) {
            is CoroutineResult.Success ->
                result.value.run {
                    ExecuteResult.Success(
                        availableToInviteCount = availableToInviteCount
                    )
                }
            is CoroutineResult.Error -> ExecuteResult.Error(result.error)
        }
    }

    /**
     * Each code is fixed by its constructor argument, so reordering the entries does not change
     * what is sent.
     */
    enum class JobOfferSource(val value: Int) {
        NONE(0),
        DIRECT(1),
        RECOMMENDED(2),
    }

    sealed class ExecuteResult {
        data class Success(
            val availableToInviteCount: Int,
        ) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
