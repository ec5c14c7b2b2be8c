/*
 * Clears the stored categories by saving an empty CategoriesData while holding the DataLocker,
 * logging each step under the DataStore tag.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import storage.CategoriesData
import storage.CategoriesRepository

class InitCategories(
    private val dataLocker: DataLocker,
    private val repository: CategoriesRepository,
) {

    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Stores an empty list, not null, as the category data.
            repository.save(CategoriesData(emptyList()))
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // This runs in finally, so the lock is released even when save throws.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
