/*
 * Adds or removes one category id in the stored limited-pack selection, reading, changing and
 * saving it while the locker is held so the read-change-save runs as one step.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.LimitedPacksRepository

class ToggleCategory(
    private val locker: DataLocker,
    private val repository: LimitedPacksRepository,
) {

    suspend fun setCategoryChecked(
        categoryId: Long,
        checked: Boolean,
    ) {
        // Inside apply, `this` in each debug call refers to the locker, not this class.
        locker.apply {
            AppLogger.debug(this, "DataLocker, before lock", "DataStore") // Debug перед
            try {
                lock()
                AppLogger.debug(this, "DataLocker, before block", "DataStore") // Debug внутри
                val current = repository.get()
                // When the repository holds nothing, nothing is changed or saved.
                current?.also {
                    if (checked) {
                        it.selectedCategories.add(categoryId)
                    } else {
                        it.selectedCategories.remove(categoryId)
                    }
                    repository.save(it)
                    AppLogger.debug(this, "DataLocker, after block", "DataStore") // Debug внутри
                }
            } finally {
                AppLogger.debug(this, "DataLocker, before unlock", "DataStore") // Debug перед
                unlock()
                AppLogger.debug(this, "DataLocker, after unlock", "DataStore") // Debug после
            }
        }
    }
}
