/*
 * Selects or deselects every subcategory of one category in the stored unlimited-pack model,
 * taking the price list as the full set of ids. The read, change and save run under the
 * DataLocker, and finally releases it even if either !! read throws.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository

class ToggleAllSubcategories(
    private val locker: DataLocker,
    private val unlimPackageRepository: UnlimitedPacksRepository,
    private val priceListRepository: UnlimitedPriceListRepository,
) {
    suspend fun toggleAll(categoryId: Long) {
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            val oldModel = unlimPackageRepository.get()!!
            val priceList = priceListRepository.get()!!
            val subcategoryIds = priceList.getSubcategoryIds(categoryId)
            // Only sizes are compared. With 3 ids in the price list, 3 selected clears the set,
            // while 2 selected adds all 3.
            if (oldModel.getSelectedSubcategories(categoryId).size == subcategoryIds.size) {
                oldModel.getSelectedSubcategories(categoryId).clear()
            } else {
                oldModel.getSelectedSubcategories(categoryId).addAll(subcategoryIds)
            }
            // The loaded model was changed in place, and that same instance is saved.
            unlimPackageRepository.save(oldModel)
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
