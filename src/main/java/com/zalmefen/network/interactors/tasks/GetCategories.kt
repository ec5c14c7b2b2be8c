/*
 * Loads the category list from the task API and, on success, converts each item with the budget
 * mapper into a category entity, keeping the reply's order.
 */
package com.zalmefen.network.interactors.tasks

import app.mapper.network.BudgetMapper
import app.task.entity.CategoriesItemEntity
import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetCategories(private val apiInterface: TaskApi) {
    suspend fun execute(): Result {
        return when (val result = apiInterface.getCategories().await()) {
            is CoroutineResult.Success -> {
                // An empty reply yields Success with an empty list, not an error.
                Result.Success(result.value.map {
                    BudgetMapper.toBudget(
                        it
                    )
                })
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data class Success(val categories: List<CategoriesItemEntity>) : Result()
    }

}
