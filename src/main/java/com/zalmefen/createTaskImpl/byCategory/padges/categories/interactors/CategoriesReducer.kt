/*
 * Builds a display state from the stored categories. reduceState takes the DataLocker lock and
 * reads the repository. It releases the lock in a finally block, then maps each stored entry's id,
 * text and code into a State.Success.Category. A null repository result gives State.Empty instead,
 * and each lock step is logged under the "DataStore" tag.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import storage.CategoriesRepository

public class CategoriesReducer(
    private val dataLocker: DataLocker,
    private val repository: CategoriesRepository
) : BaseReducer<CategoriesReducer.State>() {

    protected override suspend fun reduceState(): State {
        // Reads the categories while holding the data store lock; the lock is always released.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val categoriesData = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released on this early exit as well.
            val data = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Mapping runs after unlock, so the lock covers only the read. A stored but empty category
        // list yields Success with an empty list, not Empty.
        return State.Success(
            categories = categoriesData.categories.map {
                State.Success.Category(
                    categoryId = it.id,
                    description = it.text,
                    apiCode = it.code
                )
            }
        )
    }

    public sealed class State {

        public data object Empty : State()

        public data class Success(
            val categories: List<Category>
        ) : State() {

            public data class Category(
                val categoryId: Long,
                val description: String,
                val apiCode: String
            )
        }
    }
}
