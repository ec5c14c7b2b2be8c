/*
 * Builds the subcategory page's state by reading the cached verification data from
 * VerificationCacheRepository while DataLocker is held. It then copies that data's category list
 * and selected subcategory ids into Result, the value this BaseReducer produces.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.interactors

import app.config.CategoryEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class SubcategoryReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) : BaseReducer<SubcategoryReducer.Result>() {

    data class Result(
        val categories: List<CategoryEntity>,
        val selectedSubcategoriesIds: Set<Long>
    )

    override suspend fun reduceState(): Result {
        // The repository is read only while the data lock is held; the lock is released even on failure.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val verificationDto = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The cast expects the cached value to be EditState.Data; any other value throws here,
            // and the exception leaves reduceState only after the finally block has unlocked.
            val response = repository.get() as EditState.Data
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            response
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        /**
         * Result holds the categories and the selected ids as read.
         */
        return Result(
            categories = verificationDto.categories,
            selectedSubcategoriesIds = verificationDto.selectedSubcategoriesIds
        )
    }
}
