/*
 * Fetches categories through CategoriesLoader and, on success, copies them into CategoriesData and
 * saves them while holding the DataLocker. On failure nothing is stored and the network error is
 * returned. Callers get only Success or Error, not the categories.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import storage.CategoriesData
import storage.CategoriesRepository

class LoadCategories(
    private val dataLocker: DataLocker,
    private val repository: CategoriesRepository,
    private val getCategories: CategoriesLoader,
) {

    suspend fun execute(): Result {
        // The when has a branch for each loader result type and passes true to load.
        return when (val result = getCategories.load(true)) {
            is CategoriesLoader.CategoriesResult.Success -> {
                val categories = result.categories
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(
                        CategoriesData(categories.map {
                            CategoriesData.CategoryData(
                                id = it.id,
                                text = it.text,
                                code = it.code,
                                location = it.location
                            )
                        })
                    )
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    // This runs in finally, so the lock is released even if save throws; the
                    // exception then propagates instead of returning Success.
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }

            is CategoriesLoader.CategoriesResult.Error -> Result.Error(result.networkError)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
