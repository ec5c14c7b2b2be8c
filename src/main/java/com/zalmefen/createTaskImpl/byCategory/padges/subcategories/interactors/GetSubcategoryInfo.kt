/*
 * Finds a subcategory's title among the saved subcategory data. The repository is read while
 * DataLocker is locked, and the lookup itself runs after unlock. The result is Success with the
 * title, or Empty when nothing matches.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import subcategories.SubcategoryData
import subcategories.SubcategoryRepository

class GetSubcategoryInfo(
    private val dataLocker: DataLocker,
    private val repository: SubcategoryRepository
) {
    suspend fun execute(subcategoryId: Long): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block unlocks even if lock or the repository read throws, and the exception
        // still propagates to the caller.
        val items: List<SubcategoryData.SubcategoryItem>? = let {
            try {
                dataLocker.lock()
                AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                repository.get()?.subcategories?.also {
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            } finally {
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
        // Empty covers a null repository result, a null list and an id with no match; for id 7
        // among ids 3 and 5 the result is Empty. With duplicate ids, find returns the first one.
        return items?.let { subcategories ->
            subcategories.find { it.subcategoryId == subcategoryId }?.let { subcategory ->
                Result.Success(subcategory.title)
            }
        } ?: Result.Empty
    }

    sealed class Result {
        data class Success(val title: String) : Result()
        data object Empty : Result()
    }
}
