/*
 * Turns the saved unlimited-package choice and its price lists into screen state, taking the
 * shared data lock around each repository read. reduceState returns Empty if the package choice or
 * price list is missing. Otherwise it reads the recurrent flag and whether a discount exists. It
 * then merges category and subcategory price lines into one package per distinct day count,
 * pricing each only from the selected categories and subcategories. The total price comes from the
 * package whose day count matches the saved selection.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import app.tariffs.cache.UserDiscountsRepository

internal class GarneNoPackageReducer(
    private val dataLocker: DataLocker,
    private val garneNoPackageRepository: BuyUnlimitedPackRepository,
    private val unlimPackagesPriceListRepository: BuyUnlimitedPriceListRepository,
    private val recurrentRepository: RecurrentContextRepository,
    private val discountsRepository: UserDiscountsRepository
) : BaseReducer<GarneNoPackageReducer.MelteBex>() {

    internal sealed class MelteBex {
        /**
         * Ready state, with one package per distinct day count across both price lists, ordered by
         * ascending day count.
         */
        data class Value(
            val packageList: List<UnlimPackage>,
            val totalPrice: Int,
            val isRecurrentAvailable: Boolean,
            val isRecurrentSelected: Boolean,
            val hasDiscount: Boolean
        ) : MelteBex()

        data object Empty : MelteBex()
    }

    data class UnlimPackage(
        val daysCount: Int,
        val price: Int,
        val originPrice: Int,
        val pricePerDay: Int,
        val bonusDays: Int,
        val isHit: Boolean,
        val hasDiscount: Boolean,
        val isSelected: Boolean,
    )

    // Runs the block while holding the data lock, logging every lock step; the lock is always released.
    private suspend inline fun <T> withDataLock(block: () -> T): T {
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val result = block()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    override suspend fun reduceState(): MelteBex {
        // The return runs inside an inline lambda, so it leaves reduceState directly. The finally
        // block in withDataLock still unlocks before Empty is returned.
        val garneNoPackage = withDataLock { garneNoPackageRepository.get() ?: return MelteBex.Empty }

        // Each read takes and releases the lock on its own, so the four reads are separate locked
        // steps rather than one.
        val priceList = withDataLock { unlimPackagesPriceListRepository.get() ?: return MelteBex.Empty }

        val categoryPrices = priceList.categoryPriceList
        val subcategoryPrices = priceList.subcategoryPriceList
        // A missing recurrent context and a null flag both give false.
        val isRecurrentAvailable = withDataLock { recurrentRepository.get()?.isRecurrentEnabled } ?: false
        val selectedCategoryPrices = categoryPrices.filter { it.categoryId in garneNoPackage.selectedCategories }
        val selectedSubcategoryPrices = subcategoryPrices.filter { it.subcategoryId in garneNoPackage.selectedSubcategories }
        // True only when a discounts object exists and its discount is non-null. The same flag is
        // copied onto every package.
        val hasDiscount = withDataLock { discountsRepository.get()?.discount != null }

        // The union drops duplicates and is sorted ascending. For example, category days {7, 30}
        // and subcategory days {14, 30} give [7, 14, 30].
        val allDaysCount = (categoryPrices.map { it.daysCount } + subcategoryPrices.map { it.daysCount }).toSortedSet()

        val unlimPackageList = allDaysCount.map { daysCount ->
            val categoryPriceLine = categoryPrices.find { it.daysCount == daysCount }
            val subcategoryPriceLine = subcategoryPrices.find { it.daysCount == daysCount }

            // Every day count in the set came from one of the two lists, so at least one find is
            // non-null. When both match, the category line's isHit wins.
            val packageDaysCount = categoryPriceLine?.daysCount ?: subcategoryPriceLine!!.daysCount
            val isHit = categoryPriceLine?.isHit ?: subcategoryPriceLine!!.isHit
            val isSelected = packageDaysCount == garneNoPackage.selectedDaysCount

            val selectedCategoryPriceLineList = selectedCategoryPrices.filter { it.daysCount == daysCount }
            val selectedSubcategoryPriceLineList = selectedSubcategoryPrices.filter { it.daysCount == daysCount }
            // Takes the first non-zero bonus from the selected category lines, then from the
            // selected subcategory lines, and otherwise 0.
            val selectedBonusDays = selectedCategoryPriceLineList.firstOrNull { it.bonusDays != 0 }?.bonusDays
                ?: selectedSubcategoryPriceLineList.firstOrNull { it.bonusDays != 0 }?.bonusDays
                ?: 0

            // Only selected lines are summed, so a day count with no selected lines gets price 0.
            // For example, selected categories at 100 and 50 plus a subcategory at 20 for 30 days
            // give 170.
            val price = selectedCategoryPriceLineList.sumOf { it.price } + selectedSubcategoryPriceLineList.sumOf { it.price }
            val originPrice = selectedCategoryPriceLineList.sumOf { it.originPrice } + selectedSubcategoryPriceLineList.sumOf { it.originPrice }
            // Integer division truncates, so 170 over 30 days gives 5.
            val pricePerDay = price / packageDaysCount

            return@map UnlimPackage(
                daysCount = packageDaysCount,
                price = price,
                originPrice = originPrice,
                pricePerDay = pricePerDay,
                bonusDays = selectedBonusDays,
                isHit = isHit,
                hasDiscount = hasDiscount,
                isSelected = isSelected
            )
        }

        return MelteBex.Value(
            packageList = unlimPackageList,
            totalPrice = unlimPackageList.first { it.daysCount == garneNoPackage.selectedDaysCount }.price,
            isRecurrentAvailable = isRecurrentAvailable,
            isRecurrentSelected = garneNoPackage.isRecurrentPackage,
            hasDiscount = hasDiscount
        )
    }
}
