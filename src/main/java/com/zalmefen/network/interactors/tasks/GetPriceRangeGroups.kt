/*
 * Loads the price range groups from TaskApi and wraps the outcome in a sealed Result. On success,
 * each list element is converted with CommentListMapper.toCommentList in the server's order. On
 * failure, the call's NetworkError is returned as is.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.task.entity.PriceRangeGroupEntity
import errors2.NetworkError
import app.mapper.network.CommentListMapper

class GetPriceRangeGroups(
    private val apiInterface: TaskApi
) {

    sealed class Result {
        data class Success(val groups: List<PriceRangeGroupEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        return when (val apiResponse = apiInterface.getPriceRangeGroups().await()) {
            is CoroutineResult.Success -> {
                // An empty list from the server gives Success with an empty list, not Error.
                Result.Success(apiResponse.value.map { CommentListMapper.toCommentList(it) })
            }
            is CoroutineResult.Error -> {
                Result.Error(apiResponse.error)
            }
        }
    }
}
