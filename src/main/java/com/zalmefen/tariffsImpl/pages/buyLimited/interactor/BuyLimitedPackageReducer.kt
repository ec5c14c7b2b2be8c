/*
 * Builds the state for the limited-package purchase screen from cached price, package and
 * recurrent data, holding the data lock during the read. reduceState locks, calls
 * getLimitedPackageState and unlocks in finally. The builder keeps only price lines for the
 * selected categories and groups them by offer count into Package entries. The entry whose count
 * matches the stored selection is marked selected. A missing price list or package entity gives
 * Empty.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.interactor

import offers.buylimited.BuyLimitedPackageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.resources.ResourceProvider
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import app.registrar.alt.StringKeys

class BuyLimitedPackageReducer(
    private val dataLocker: DataLocker,
    private val limitedPackagePriceListRepository: BuyLimitedPriceListRepository,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository,
    private val recurrentContextRepository: RecurrentContextRepository,
    private val resourcesManager: ResourceProvider
) : BaseReducer<BuyLimitedPackageReducer.BuyLimitedPackageState>() {

    sealed class BuyLimitedPackageState {

        /**
         * Prices are whole Ints; totalPrice is the price of the selected package.
         */
        data class Value(
            val packageList: List<Package>,
            val totalPrice: Int,
            val daysLimit: Int,
            val isRecurrentSelected: Boolean,
            val isRecurrentAvailable: Boolean,
            val recurrentDescription: String
        ) :
            BuyLimitedPackageState()

        /**
         * Returned when the price list or the package entity is absent.
         */
        data object Empty : BuyLimitedPackageState()
    }

    /**
     * The unlock in finally runs whether building the state returns or throws.
     */
    override suspend fun reduceState(): BuyLimitedPackageState {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            getLimitedPackageState()
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private suspend fun getLimitedPackageState(): BuyLimitedPackageState {
        val priceList = limitedPackagePriceListRepository.get() ?: return BuyLimitedPackageState.Empty
        val buyLimitedPackageEntity = buyLimitedPackageRepository.get() ?: return BuyLimitedPackageState.Empty
        val recurrentContextEntity = recurrentContextRepository.get()
        // A missing recurrent context counts as recurrent not available.
        val isRecurrentAvailable = recurrentContextEntity?.isRecurrentEnabled ?: false

        val selectedCount = buyLimitedPackageEntity.selectedOffersCount

        val priceLines = priceList.priceList.filter {
            buyLimitedPackageEntity.selectedCategories.contains(it.categoryId)
        }

        // distinct keeps first-seen order, so packages follow the price list's order.
        val offerVariants = priceLines.map { line -> line.offersCount }.distinct()

        // Example: the selected categories have count-5 lines priced 100 and 150, so price is 250
        // and pricePerOffer is 250 / 5 = 50; the Int division truncates remainders.
        val offers = offerVariants.map { count ->
            val totalPrice = priceLines.filter { line ->
                line.offersCount == count
            }.sumOf { line -> line.price }
            // isHit comes from the first count-matching line in the whole price list, not only the
            // selected categories.
            val hitLine = priceList.priceList.first {
                it.offersCount == count
            }
            Package(
                offersCount = count,
                price = totalPrice,
                pricePerOffer = totalPrice / count,
                isHit = hitLine.isHit,
                isSelected = count == selectedCount
            )
        }

        // first throws NoSuchElementException if no line has the selected count.
        val selectedOffer = priceList.priceList.first { it.offersCount == selectedCount }
        // offers holds only counts from the selected categories, so the selected count must be
        // among them or first throws.
        val selectedOfferPrice = offers.first { it.offersCount == selectedCount }
        return BuyLimitedPackageState.Value(
            packageList = offers,
            totalPrice = selectedOfferPrice.price,
            daysLimit = selectedOffer.daysLimit,
            isRecurrentSelected = buyLimitedPackageEntity.isRecurrentPackage,
            recurrentDescription = resourcesManager.getString(
                if (buyLimitedPackageEntity.isRecurrentPackage) {
                    // The description follows the stored recurrent choice, not
                    // isRecurrentAvailable.
                    StringKeys.recurrentPackageEnabledDescription
                } else {
                    StringKeys.recurrentPackageDisabledDescription
                }
            ),
            isRecurrentAvailable = isRecurrentAvailable
        )
    }

    data class Package(
        val offersCount: Int,
        val price: Int,
        val pricePerOffer: Int,
        val isHit: Boolean,
        val isSelected: Boolean
    )
}
