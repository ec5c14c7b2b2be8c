package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.interactors

import category.SubcategoryGroup
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import repository.VerificationRepository

/**
 * Loads the verification data under the data lock and exposes its categories and selected
 * subcategory ids.
 */
internal class SubcategoryReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationRepository
) : BaseReducer<SubcategoryReducer.Result>() {

    data class Result(
        val categories: List<SubcategoryGroup>,
        val selectedSubcategoriesIds: Set<Long>
    )

    override suspend fun reduceState(): Result {
        // The repository is read only while the data lock is held; the lock is released even on failure.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val verificationDto = try {
            // lock() sits inside the try, so unlock() also runs if lock() itself throws.
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val response = repository.execute()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            response
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        /**
         * Both fields come straight from the repository result, with selections from every
         * category kept together.
         */
        return Result(
            categories = verificationDto.categories,
            selectedSubcategoriesIds = verificationDto.selectedSubcategoriesIds
        )
    }
}
