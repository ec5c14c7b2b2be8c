/*
 * Builds the limited-package cart screen state from two cached sources, the saved cart selection
 * and the package price list. reduceState reads each source under its own lock and unlock of the
 * shared data locker, keeps only the price lines with the smallest offersCount, and turns them
 * into selectable or already-active items. Prices of the selected lines are summed. A missing
 * source or an empty price list gives State.Empty, which keeps the city name when the price list
 * has one.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import app.unlimited.CartSelection
import app.unlimited.LimitedPackagesPriceList
import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository

class LimitedCartReducer(
    private val dataLocker: DataLocker,
    private val limitedPackageRepository: LimitedPacksRepository,
    private val limitedPackagePriceListRepository: LimitedPriceListRepository,
) : BaseReducer<LimitedCartReducer.State>() {

    sealed class PackageItem {
        data class Selectable(
            val id: Long,
            val name: String,
            val price: Int,
            val isSelected: Boolean,
        ) : PackageItem()
        data class Active(
            val name: String,
            val activeTariffId: Long,
        ) : PackageItem()
    }
    sealed class State {
        data class Empty(
            val cityName: String,
        ) : State()
        data class Value(
            val categoryList: List<PackageItem>,
            val cityName: String,
            val hasSelectedPackages: Boolean,
            val totalPrice: Int,
        ) : State()
    }

    override suspend fun reduceState(): State {
        // Each repository read happens while the data locker is held
        dataLocker.debugLog("DataLocker, before lock", "DataStore")
        // The finally block releases the locker even when get() throws; the exception still
        // propagates out of reduceState.
        val suppliedCartSelection: CartSelection? = try {
            dataLocker.lock()
            dataLocker.debugLog("DataLocker, before block", "DataStore")
            limitedPackageRepository.get().also {
                dataLocker.debugLog("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.debugLog("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", "DataStore")
        }
        val suppliedSelectedCategories = suppliedCartSelection?.selectedCategories
        dataLocker.debugLog("DataLocker, before lock", "DataStore")
        // The lock is released between the two reads, so the selection and the price list are not
        // read as one snapshot.
        val suppliedPriceList: LimitedPackagesPriceList? = try {
            dataLocker.lock()
            dataLocker.debugLog("DataLocker, before block", "DataStore")
            limitedPackagePriceListRepository.get().also {
                dataLocker.debugLog("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.debugLog("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", "DataStore")
        }
        return if (suppliedSelectedCategories != null && suppliedPriceList != null && suppliedPriceList.priceList.isNotEmpty()) {
            // minOf cannot fail here because the condition above already rejected an empty price
            // list. For offersCount values 1, 1 and 3, only the two lines with count 1 are kept.
            val minOffersCount = suppliedPriceList.priceList.minOf { it.offersCount }
            val categoryCheapestList = suppliedPriceList.priceList.filter {
                it.offersCount == minOffersCount
            }
            // This checks the raw selection set, so it can be true while no selected id matches a
            // kept line, leaving totalPrice at 0.
            val hasSelectedPackages = suppliedSelectedCategories.isNotEmpty()
            val categoryList = categoryCheapestList.map { categoryCheapest ->
                categoryCheapest.toPackageItem(suppliedSelectedCategories)
            }
            val chosenLines = categoryCheapestList.filter {
                suppliedSelectedCategories.contains(it.categoryId)
            }
            // Selected lines that are shown as Active items still count. With selection {5} and
            // kept lines id 5 priced 100 and id 6 priced 200, the total is 100.
            val totalPrice = chosenLines.sumOf { it.price }
            State.Value(
                categoryList = categoryList,
                cityName = suppliedPriceList.cityName.orEmpty(),
                hasSelectedPackages = hasSelectedPackages,
                totalPrice = totalPrice,
            )
        } else {
            State.Empty(
                cityName = suppliedPriceList?.cityName.orEmpty()
            )
        }
    }

    private fun LimitedPackagesPriceList.PriceLine.toPackageItem(selectedCategories: Set<Long>): PackageItem {
        // The local copy lets Kotlin smart-cast the value to non-null in the branch below.
        val activeTariffId = activeTariffId
        // A non-null activeTariffId takes precedence, and the Active item drops the price and the
        // selection flag.
        return if (activeTariffId != null) {
            PackageItem.Active(
                name = name,
                activeTariffId = activeTariffId,
            )
        } else {
            PackageItem.Selectable(
                id = categoryId,
                name = name,
                price = price,
                isSelected = selectedCategories.contains(categoryId),
            )
        }
    }
}
