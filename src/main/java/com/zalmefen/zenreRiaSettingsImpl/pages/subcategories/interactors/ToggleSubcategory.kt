/*
 * Flips one subcategory id in the stored checked set. With the DataLocker held, it reads the
 * entity, toggles the given id with toggleElement and saves a copy holding the new set. Unlock
 * runs in finally, so a failed read or save still frees the lock.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.toggleElement

class ToggleSubcategory(
    private val locker: DataLocker,
    private val subcategoriesRepository: TasksSubcategoriesRepository
) {

    suspend operator fun invoke(
        selectedSubcategoryId: Long
    ) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // `!!` throws when the repository returns null; the finally block below still unlocks.
            val tasksSubcategoriesDataEntity = subcategoriesRepository.get()!!
            val checkedSubcategoriesIds: Set<Long> = tasksSubcategoriesDataEntity.checkedSubcategoriesIds.toggleElement(selectedSubcategoryId)
            val newData = tasksSubcategoriesDataEntity.copy(
                checkedSubcategoriesIds = checkedSubcategoriesIds
            )
            // The save uses the copy built from the read above, and both run between lock and
            // unlock.
            subcategoriesRepository.save(newData)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
