/*
 * Looks up one stored category by id. execute reads the category list while holding the DataLocker
 * lock and releases it in a finally block. It then searches the list after the lock is released. A
 * null repository result and an unknown id both produce Result.Empty. A match yields its text,
 * code and nullable location.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import storage.CategoriesRepository

public class GetCategoryInfo(
    private val locker: DataLocker,
    private val repository: CategoriesRepository
) {

    public suspend fun execute(categoryId: Long): Result {
        // Reads the categories while holding the data store lock; the lock is always released.
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val categories = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // When the repository returns null, the safe call makes this null and Empty is
            // returned at once. The finally block still unlocks.
            val list = repository.get()?.categories ?: return Result.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            list
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // If ids repeat, the first matching entry wins: searching 7 in ids [3, 7, 7] returns the
        // entry at index 1.
        val category = categories.firstOrNull {
            it.id == categoryId
        }
        return if (category == null) {
            Result.Empty
        } else {
            Result.Success(
                description = category.text,
                apiCode = category.code,
                location = category.location
            )
        }
    }

    public sealed class Result {

        public data class Success(
            val description: String,
            val apiCode: String,
            val location: String?
        ) : Result()

        public data object Empty : Result()
    }
}
