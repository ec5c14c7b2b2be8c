/*
 * Empties the selected subcategory set of one category in the stored filter settings while holding
 * the DataLocker. This keeps the read, change and save of the settings as one step under the lock.
 * The lock is released in finally, even when a step throws.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors

import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ClearAllSubcategories(
        private val dataLocker: DataLocker,
        private val filterSettingsRepository: CurrencyRepository,
        private val categoryId: Long) {

    suspend operator fun invoke() {
        AppLogger.info(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.info(dataLocker, "DataLocker, before block", "DataStore")
            // Both assertions throw NullPointerException if the settings or the category are
            // missing; the finally block still unlocks.
            val filterSettings = filterSettingsRepository.get()!!
            val oldCategory = filterSettings.categoriesFilter.findCategoryById(categoryId)!!
            // Only subcategoryIds changes. For example, a category with ids {3, 7} is saved with
            // an empty set and keeps its other fields.
            val newCategory = oldCategory.copy(subcategoryIds = emptySet())
            val newCategoriesFilter = filterSettings.categoriesFilter.replaceCategory(newCategory)
            val newSettings = filterSettings.copy(categoriesFilter = newCategoriesFilter)
            filterSettingsRepository.save(newSettings)
            AppLogger.info(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.info(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.info(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
