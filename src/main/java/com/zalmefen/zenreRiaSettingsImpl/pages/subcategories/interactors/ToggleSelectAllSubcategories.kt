/*
 * Checks or clears every subcategory of the current category in one step. With the DataLocker
 * held, it reads the category list and the stored subcategory entity, and finds the category whose
 * id matches the entity's categoryId. It then saves a copy of the entity whose checked set is
 * either empty or holds all of that category's subcategory ids. The unlock is in a finally block,
 * so the lock is freed even when a `!!` or `first` throws.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.utils.AppLogger
import app.filters.TaskCategoryRepository

class ToggleSelectAllSubcategories(
    private val locker: DataLocker,
    private val subcategoriesRepository: TasksSubcategoriesRepository,
    private val subscriptionCategoriesRepository: TaskCategoryRepository
) {

    suspend operator fun invoke() {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val allCategories = subscriptionCategoriesRepository.get()!!
            val tasksSubcategoriesDataEntity = subcategoriesRepository.get()!!
            // `first` throws NoSuchElementException when no category has the stored categoryId.
            val category = allCategories.categories.first { it.id == tasksSubcategoriesDataEntity.categoryId }

            // All subcategories already checked: clear them, otherwise check every one
            val checkedSubcategoriesIds: Set<Long> = if (tasksSubcategoriesDataEntity.checkedSubcategoriesIds.size == category.subcategories.size) {
                // Only the counts are compared. With 3 subcategories, 3 checked ids clear the set,
                // while 2 checked ids give a set of all 3 ids.
                emptySet()
            } else {
                category.subcategories.map { it.id }.toSet()
            }
            val newData = tasksSubcategoriesDataEntity.copy(
                checkedSubcategoriesIds = checkedSubcategoriesIds
            )
            subcategoriesRepository.save(newData)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
