/*
 * Flips one subcategory's selection inside the category fixed at construction, then writes the
 * change back to the stored filter settings. The settings entity is read, its category is found by
 * categoryId, a new set of subcategory ids is built, the category is replaced in the filter and
 * the whole entity is saved. All of this runs while the data locker is held, and the finally block
 * always releases it.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.toggleElement
import app.repositories.contracts.CurrencyRepository

class ToggleSubcategory(
    private val dataLocker: DataLocker,
    private val settingsRepository: CurrencyRepository,
    private val categoryId: Long
) {

    suspend fun toggle(subcategoryId: Long) {

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {

            // The read at get() and the write at save() both happen under this lock, so they act
            // as one step for other holders of the same locker.
            dataLocker.lock()

            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            // Both !! calls throw if the settings or the category are missing, and nothing is
            // saved; finally still unlocks.
            val entity = settingsRepository.get()!!

            val currentCategory = entity.categoriesFilter.findCategoryById(categoryId)!!

            // With every subcategory selected, a click narrows the selection to the clicked one
            val newSubcategoryIds = if (currentCategory.isAllSubcategoriesSelected()) {
                setOf(subcategoryId)
            } else {
                currentCategory.subcategoryIds.toggleElement(subcategoryId)
            }

            val newCategory = currentCategory.copy(subcategoryIds = newSubcategoryIds)

            val newCategoriesFilter = entity.categoriesFilter.replaceCategory(newCategory)

            // Only categoriesFilter changes; the rest of the entity is saved as it was read.
            settingsRepository.save(entity.copy(categoriesFilter = newCategoriesFilter))

            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")

        } finally {

            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")

            // Runs on success and on any exception from the block, so the locker is released
            // either way.
            dataLocker.unlock()

            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")

        }

    }

}
