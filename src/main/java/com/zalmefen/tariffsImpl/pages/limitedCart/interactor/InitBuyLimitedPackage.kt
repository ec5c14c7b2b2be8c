/*
 * Prepares the checkout data under the data lock. It reads the cart selection and the full limited
 * price list, keeps only the price entries whose categoryId is among the selected categories, and
 * saves that subset. It then saves a new purchase entity. The lock is taken before any read and
 * released in finally, so an exception inside still unlocks it.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import offers.buylimited.BuyLimitedPackageEntity
import offers.buylimited.BuyLimitedPackageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import app.unlimited.CartSelection
import app.unlimited.LimitedPackagesPriceList
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository

/**
 * Формирует данные для страницы оформления
 */
internal class InitBuyLimitedPackage(
    private val dataLocker: DataLocker,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository,
    private val buyLimitedPackagePriceListRepository: BuyLimitedPriceListRepository,
    private val limitedPackagePriceListRepository: LimitedPriceListRepository,
    private val limitedWelvoMexRepository: LimitedPacksRepository,
    private val featuringManager: FeaturingManager
) {
    @Suppress("ComplexMethod")
    suspend operator fun invoke() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Both get() results are forced with !!, so a missing selection or price list throws
            // NullPointerException before anything is saved, and finally still unlocks.
            val selection: CartSelection = limitedWelvoMexRepository.get()!!
            val selectedIds = selection.selectedCategories
            val priceList: LimitedPackagesPriceList = limitedPackagePriceListRepository.get()!!
            // Filtering keeps the price list's order. For example, entries for categories 1, 2 and
            // 3 with selection {1, 3} leave two entries.
            val subpriceList = priceList.priceList.filter { selectedIds.contains(it.categoryId) }
            val subPriceList = LimitedPackagesPriceList(
                cityId = priceList.cityId,
                cityName = priceList.cityName,
                priceList = subpriceList
            )
            buyLimitedPackagePriceListRepository.save(subPriceList)
            // The default count is the smallest among the kept entries, so counts 10, 5 and 20
            // give 5. If no entry matched the selection, minByOrNull returns null and !! throws
            // after the subset was already saved.
            val minPack = subpriceList.minByOrNull { it.offersCount }!!
            val offersCount = minPack.offersCount
            val enableRecurrentPackage = featuringManager.isEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED)
            // Each call builds the entity from defaults: recurrence comes from the feature flag
            // and message starts as null.
            buyLimitedPackageRepository.save(
                BuyLimitedPackageEntity(
                    selectedOffersCount = offersCount,
                    selectedCategories = selectedIds,
                    isRecurrentPackage = enableRecurrentPackage,
                    message = null
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
