/*
 * Resets the saved subcategory data to an empty list. The write happens while DataLocker is
 * locked, the same lock GetSubcategoryInfo takes to read.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import subcategories.SubcategoryData
import subcategories.SubcategoryRepository

class InitSubcategories(
    private val dataLocker: DataLocker,
    private val repository: SubcategoryRepository
) {
    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // After this save, GetSubcategoryInfo returns Empty for every id until other data is
            // saved.
            repository.save(SubcategoryData(emptyList()))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs even when save throws, so the lock is released on failure as well.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
