/*
 * Replaces the selected category in the stored unlimited-pack model while holding the DataLocker,
 * so the read, copy and save run as one locked step. The finally block releases the lock even when
 * reading or saving throws.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.tariffs.cache.UnlimitedPacksRepository

class SetSelectedCategory(
    private val locker: DataLocker,
    private val unlimPackageRepository: UnlimitedPacksRepository,
) {
    suspend fun selectCategory(categoryId: Long?) {
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws if no model is stored, and finally still unlocks.
            val oldModel = unlimPackageRepository.get()!!
            // Only selectedCategoryId changes, and a null id clears the selection.
            val newModel = oldModel.copy(selectedCategoryId = categoryId)
            unlimPackageRepository.save(newModel)
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
