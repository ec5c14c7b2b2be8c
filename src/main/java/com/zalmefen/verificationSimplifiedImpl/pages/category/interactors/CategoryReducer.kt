/*
 * Loads the category selection from the verification cache while holding a shared data lock. It
 * returns that selection as a Result of categories plus selected subcategory ids.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.category.interactors

import app.config.CategoryEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class CategoryReducer(
        private val dataLocker: DataLocker,
        private val repository: VerificationCacheRepository
) : BaseReducer<CategoryReducer.Result>() {
    // The categories are loaded while the data lock is held; the lock is released even on failure.
    override suspend fun reduceState(): Result {
        // Debug messages mark each step around locking and unlocking.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val response = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The cached state must be EditState.Data. Any other value makes the cast throw, and
            // the finally block still unlocks before the exception propagates.
            val loaded = repository.get() as EditState.Data
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            loaded
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        return Result(response.categories, response.selectedSubcategoriesIds)
    }

    data class Result(
            val categories: List<CategoryEntity>,
            val selectedSubcategoriesIds: Set<Long>
    )
}
