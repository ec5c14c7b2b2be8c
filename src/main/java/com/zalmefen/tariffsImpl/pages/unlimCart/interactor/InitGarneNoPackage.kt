/*
 * Under the data lock, reads the unlimited price list and the cart, splits the cart's selections
 * into categories chosen in full and subcategory ids chosen in part, then saves a price list
 * trimmed to those selections and a package entity built from the same sets. The work runs between
 * locker.lock() and locker.unlock(), and each step is logged with the locker.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.unlimited.GarneNoPackageEntity
import app.unlimited.UnlimPackagesPriceList
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager

class InitGarneNoPackage(
    private val locker: DataLocker,
    private val garneNoPackageRepository: BuyUnlimitedPackRepository,
    private val unlimPackagePriceListRepository: UnlimitedPriceListRepository,
    private val unlimPackageRepository: UnlimitedPacksRepository,
    private val featuringManager: FeaturingManager,
    private val garneNoPackagePriceListRepository: BuyUnlimitedPriceListRepository
) {

    suspend operator fun invoke() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The lock is released on every path, including a failed lock or save.
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")

            // Either `!!` throws a NullPointerException if its repository returns null; finally
            // still unlocks, and the exception reaches the caller.
            val priceList = unlimPackagePriceListRepository.get()!!
            val cart = unlimPackageRepository.get()!!

            // A category counts as full when its selected subcategory count equals the count the
            // price list gives for it. For example, 3 of 3 selected makes it full, while 2 of 3
            // does not. Only the counts are compared.
            val fullCategoryIds = cart.selections.filter {
                priceList.getSubcategoryIds(it.key).size == it.value.size
            }.toList()
                .map { it.first }

            // This is the exact complement of the filter above, so each selection lands in exactly
            // one of the two lists.
            val partialSubcategorySets = cart.selections.filter {
                priceList.getSubcategoryIds(it.key).size != it.value.size
            }.toList()
                .map { it.second }

            val selectedSubcategoryIds = partialSubcategorySets.flatten()

            // A fully chosen category keeps only its category price entry. Its subcategory entries
            // are left out, because their ids are not in selectedSubcategoryIds.
            val filteredPriceList = UnlimPackagesPriceList(
                cityId = priceList.cityId,
                cityName = priceList.cityName,
                categoryPriceList = priceList.categoryPriceList.filter { it.categoryId in fullCategoryIds },
                subcategoryPriceList = priceList.subcategoryPriceList
                    .filter { it.subcategoryId in selectedSubcategoryIds }
                    .toSet()
            )
            garneNoPackagePriceListRepository.save(filteredPriceList)

            // Taken over the unfiltered category list, so days 7 and 30 give 7. An empty list
            // makes `!!` throw before anything is saved.
            val minDaysCount = priceList.categoryPriceList.minByOrNull { it.daysCount }!!.daysCount
            val recurrentPackage = featuringManager.isFeatureEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED)
            // The trimmed price list was already saved, so if this save fails that price list
            // stays written.
            garneNoPackageRepository.save(
                GarneNoPackageEntity(
                    fullCategoryIds.toSet(),
                    selectedSubcategoryIds.toSet(),
                    minDaysCount,
                    recurrentPackage
                )
            )
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
