/*
 * Adapts the network job-offer call to this module's own result type. It passes the task id first
 * and the executor id second, maps success to the remaining invite count, and maps failure to its
 * network error.
 */
package com.zalmefen.taskManagementBottomSheet.interactors

import errors2.NetworkError

class SendJobOffer(
    private val networkInteractor: com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
) {
    suspend fun execute(
        executorId: Long,
        taskId: Long,
    ): Result = when (val result = networkInteractor.execute(taskId, executorId)) {
        is com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer.ExecuteResult.Success -> Result.Success(result.availableToInviteCount)
        is com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer.ExecuteResult.Error -> Result.Error(result.networkError)
    }

    sealed class Result {
        data class Success(val remainingJobOffers: Int) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
