/*
 * Requests tasks similar to a given task, one page at a time. It maps each entry of the response's
 * similarTasks with OfferMapper.toOffer into a list of SimilarTaskEntity, or passes the call's
 * NetworkError through.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.task.entity.SimilarTaskEntity
import errors2.NetworkError
import app.mapper.network.OfferMapper

class GetSimilarTasks(
    private val apiInterface: TaskApi
) {
    /**
     * The defaults ask for the first page of 20. For example, execute(42) sends taskId 42,
     * pageSize 20 and pageNumber 1.
     */
    suspend fun execute(taskId: Long, pageSize: Int = 20, pageNumber: Int = 1): Result {
        return when (val apiResponse = apiInterface.getSimilarTasks(taskId, pageSize, pageNumber).await()) {
            is CoroutineResult.Success -> {
                Result.Success(apiResponse.value.similarTasks.map { OfferMapper.toOffer(it) })
            }
            is CoroutineResult.Error -> {
                Result.Error(apiResponse.error)
            }
        }
    }

    sealed class Result {
        data class Success(val similarTasks: List<SimilarTaskEntity>) : Result()
        data class Error(private val networkError: NetworkError) : Result()
    }
}
