/*
 * Adds or removes one subcategory id in the stored unlimited-pack cart under the data lock, so the
 * cart is read, changed and saved as one step. The subcategory's owning category is looked up in
 * the stored price list.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

internal class ToggleSubcategory(
    private val dataLocker: DataLocker,
    private val unlimPackageRepository: UnlimitedPacksRepository,
    private val unlimPackagePriceListRepository: UnlimitedPriceListRepository,
) {

    suspend operator fun invoke(subcategoryId: Long, isChecked: Boolean) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Both repositories must return a value: a null makes !! throw, and the finally block
            // still unlocks.
            val cart = unlimPackageRepository.get()!!
            val priceList = unlimPackagePriceListRepository.get()!!
            // Throws NoSuchElementException when no category lists the id; when several do, the
            // first in list order wins.
            val category = priceList.categoryPriceList.first { it.subcategoryIds.contains(subcategoryId) }
            if (isChecked) {
                cart.getSelectedSubcategories(category.categoryId).add(subcategoryId)
            } else {
                cart.getSelectedSubcategories(category.categoryId).remove(subcategoryId)
            }
            // The add or remove above is kept only once this save runs.
            unlimPackageRepository.save(cart)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Sits in finally so a failed lookup or save still releases the lock.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
