/*
 * Marks every subcategory of one category as selected in the saved filter. While holding the
 * DataLocker, it reads the category by categoryId and builds a CategoryFilter that lists all of
 * that category's subcategory ids. It then swaps that filter into the entity read from
 * settingsRepository and saves it. The unlock sits in finally, so it runs even when a lookup
 * throws.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import tasks.filter.model.TaskFilterEditorEntity.CategoryFilter

class SelectAllSubcategories(
    private val locker: DataLocker,
    private val settingsRepository: CurrencyRepository,
    private val categoriesRepository: CategoryRepository,
    private val categoryId: Long
) {

    suspend operator fun invoke() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Each `!!` throws a NullPointerException if the repository returns null or the id is
            // not found, and nothing is saved in that case.
            val categories = categoriesRepository.get()!!
            val category = categories.findCategoryById(categoryId)!!
            val totalSubcategories = category.subcategories.size
            // toSet drops repeated ids, so with duplicates the set can end up smaller than
            // totalSubcategories.
            val subcategoryIds = category.subcategories.map { it.id }.toSet()
            val categoryFilter = CategoryFilter(
                id = categoryId,
                totalSubcategories = totalSubcategories,
                subcategoryIds = subcategoryIds
            )
            // The read, replace and save of the entity all happen inside the locked section.
            val entity = settingsRepository.get()!!
            val categoriesFilter = entity.categoriesFilter.replaceCategory(categoryFilter)
            val newEntity = entity.copy(categoriesFilter = categoriesFilter)
            settingsRepository.save(newEntity)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
