/*
 * Seeds the subcategory page's repository for one category: reads the saved selection for all
 * categories from the RegionRepository, picks the set for the chosen category id, and saves it as
 * a new TasksSubcategoriesEntity. Like ClearSelectedSubcategories, it does the read and the save
 * between lock() and unlock() on a DataLocker and unlocks in finally.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesEntity
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.utils.log
import app.filters.RegionRepository
import subscription.entity.CategoriesSelectionEntity

class InitializeTasksSubcategories(private val dataLocker: DataLocker,
                                   private val savedCategoriesRepository: RegionRepository,
                                   private val tasksSubcategoriesRepository: TasksSubcategoriesRepository) {

    /**
     * With subcategoriesMap {3 -> {7, 8}}, id 3 saves (3, {7, 8}), while id 4, absent from the
     * map, saves (4, {}); a null selection from get() throws NullPointerException before anything
     * is saved.
     */
    suspend operator fun invoke(selectedCategoryId: Long) {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")

            // Get subcategories with user choices for every category
            val regionSelection: CategoriesSelectionEntity = savedCategoriesRepository.get()!!

            // Get subcategories for selected category
            val checkedSubcategoriesIds: Set<Long> = regionSelection.subcategoriesMap[selectedCategoryId] ?: emptySet()

            // Save ids
            val entity = TasksSubcategoriesEntity(selectedCategoryId, checkedSubcategoriesIds)

            tasksSubcategoriesRepository.save(entity)

            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
