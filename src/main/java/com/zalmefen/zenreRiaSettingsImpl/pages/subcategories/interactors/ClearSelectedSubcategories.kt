/*
 * Loads the stored subcategory entity, copies it with an empty checked set, and saves it back, all
 * between lock() and unlock() on the shared DataLocker; the finally block unlocks even when a step
 * throws.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesEntity
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.utils.log

/**
 * Resets the checked subcategories of the stored entity to an empty set.
 */
class ClearSelectedSubcategories(private val dataLocker: DataLocker,
                                 private val tasksSubcategoriesRepository: TasksSubcategoriesRepository) {

    suspend operator fun invoke() {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")

            // If get() returns null, !! throws NullPointerException, so an entity must already be
            // saved, for example by InitializeTasksSubcategories.
            val categoriesEntity: TasksSubcategoriesEntity = tasksSubcategoriesRepository.get()!!

            // copy keeps categoryId, so (5, {11, 12}) becomes (5, {}).
            val clearedEntity: TasksSubcategoriesEntity = categoriesEntity.copy(checkedSubcategoriesIds = emptySet())

            tasksSubcategoriesRepository.save(clearedEntity)

            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
