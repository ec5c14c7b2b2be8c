/*
 * Builds the state for an unlimited-package cart screen. It reads the cart, the price list and the
 * user discounts, each inside its own lock and unlock of the data locker, and then loads the
 * cities. If the cart or the price list is missing, or the price list has no category lines, the
 * result is an empty state that carries whatever city name is known. Otherwise the result holds
 * one of two lists: the distinct categories, or the subcategories of the selected category. It
 * also holds a total price and discount details. Every price comes from lines whose daysCount
 * equals the smallest daysCount among the category lines.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import app.data.results.CitiesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.unlimited.UnlimCartEntity
import app.unlimited.UnlimPackagesPriceList
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.tariffs.cache.UserDiscountsRepository

internal class UnlimCartReducer(
    private val dataLocker: DataLocker,
    private val limitedPackageRepository: UnlimitedPacksRepository,
    private val limitedPackagePriceListRepository: UnlimitedPriceListRepository,
    private val getCities: CitiesLoader,
    private val discountsRepository: UserDiscountsRepository,
) : BaseReducer<UnlimCartReducer.MelteBex>() {

    /**
     * Empty carries only a city name, which falls back to an empty string. Value carries the list
     * to show together with the cart totals.
     */
    sealed class MelteBex {
        data class Empty(val cityName: String) : MelteBex()
        data class Value(
            val listVariant: ListVariant,
            val cityName: String,
            val totalPrice: Int,
            val hasSelectedPackages: Boolean,
            val hasDiscount: Boolean,
            val discountPercent: Int?
        ) : MelteBex()
    }

    /**
     * CategoryList is used when the cart has no selected category, and SubcategoryList is used
     * when it has one.
     */
    sealed class ListVariant {
        data class CategoryList(val categoryList: List<Category>) : ListVariant()
        /**
         * allCategoriesPriceFrom and allCategoriesOriginPriceFrom come from the selected
         * category's own price line at the minimum day count, not from all categories.
         */
        data class SubcategoryList(
            val categoryId: Long,
            val categoryName: String,
            val subcategoryList: List<Subcategory>,
            val isAllSelected: Boolean,
            val allCategoriesPriceFrom: Int,
            val allCategoriesOriginPriceFrom: Int
        ) : ListVariant()
    }

    data class Category(
        val id: Long,
        val name: String,
        val activeTariffId: Long?
    )

    data class Subcategory(
        val subcategoryId: Long,
        val name: String,
        val isSelected: Boolean,
        val priceFrom: Int,
        val originPriceFrom: Int,
        val activeTariffId: Long?
    )

    override suspend fun reduceState(): MelteBex {
        // Each repository read runs while the data store is locked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        /**
         * The lock is released between the three reads, so each read sees the store at its own
         * moment. The finally block unlocks even if get throws.
         */
        val unlimCartEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = limitedPackageRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val priceEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = limitedPackagePriceListRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val userDiscounts = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = discountsRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        /**
         * A null discounts value does not lead to Empty; it only makes hasDiscount false and
         * discountPercent null.
         */
        if (unlimCartEntity == null || priceEntity == null || priceEntity.categoryPriceList.isEmpty()) {
            return MelteBex.Empty(priceEntity?.cityName ?: "")
        }

        /**
         * The list was checked as non-empty above, so minBy cannot fail here. For example,
         * category lines with daysCount 30, 7 and 90 give 7.
         */
        val minDaysCount = priceEntity.categoryPriceList.minBy { it.daysCount }.daysCount

        /**
         * A failed city load yields Empty even though the cart and prices were read.
         */
        return when (val citiesResult = getCities.load()) {
            is CitiesLoader.CitiesResult.Success -> {
                val city = citiesResult.cities.firstOrNull { it.id == priceEntity.cityId }
                val listVariant = buildCategoryVariant(minDaysCount, unlimCartEntity, priceEntity)
                val totalPrice = calculateTotalPrice(priceEntity, unlimCartEntity, minDaysCount)
                // This is true only if at least one category in selections has a non-empty set of
                // subcategories. Categories that map to empty sets don't count.
                val hasSelectedPackages = unlimCartEntity.selections.values.any { it.isNotEmpty() }
                val hasDiscount = userDiscounts?.discount != null
                val discountPercent = userDiscounts?.discount?.percent

                // Falls back to the price list's own city name if the loaded cities hold no entry with its cityId.
                MelteBex.Value(
                    listVariant, city?.name ?: priceEntity.cityName ?: "", totalPrice, hasSelectedPackages, hasDiscount, discountPercent
                )
            }
            is CitiesLoader.CitiesResult.Error -> {
                MelteBex.Empty(priceEntity.cityName ?: "")
            }
        }
    }

    private fun buildCategoryVariant(
        minDaysCount: Int,
        unlimCartEntity: UnlimCartEntity,
        priceEntity: UnlimPackagesPriceList
    ) = if (unlimCartEntity.selectedCategoryId == null) {
        val categoryList = priceEntity.categoryPriceList.asSequence()
            .distinctBy { it.categoryId }
            .map { it.toCategory() }
            .toList()
        ListVariant.CategoryList(categoryList)
    } else {
        // The if condition has already confirmed that selectedCategoryId is not null.
        val selectedCategoryId = unlimCartEntity.selectedCategoryId!!
        val allSubcategoriesCount = priceEntity.getSubcategoryIds(selectedCategoryId).size
        // Only the sizes are compared. For example, 3 selected out of 3 subcategory ids sets
        // isAllSelected to true.
        val isAllSelected = unlimCartEntity.getSelectedSubcategories(selectedCategoryId).size == allSubcategoriesCount

        val subcategoryList = priceEntity.subcategoryPriceList.asSequence()
            .filter { it.daysCount == minDaysCount }
            .filter { selectedCategoryId == it.categoryId }
            .map { it.toSubcategory(unlimCartEntity) }
            .toList()

        val allCategoriesPriceFrom: Int
        val allCategoriesOriginPriceFrom: Int
        // first throws if the selected category has no line at the minimum day count.
        val categoryName = priceEntity.categoryPriceList.first {
            selectedCategoryId == it.categoryId && it.daysCount == minDaysCount
        }.run {
            allCategoriesPriceFrom = price
            allCategoriesOriginPriceFrom = originPrice
            name
        }
        ListVariant.SubcategoryList(
            selectedCategoryId, categoryName, subcategoryList,
            isAllSelected, allCategoriesPriceFrom, allCategoriesOriginPriceFrom
        )
    }

    /**
     * For each selected category, the bundle price is charged when every subcategory is selected;
     * otherwise the selected subcategory prices are summed. For example, with a bundle of 500 and
     * three subcategories at 200 each, selecting all three costs 500 and selecting two costs 400.
     * The !! throws if a selected category has no line at the minimum day count.
     */
    private fun calculateTotalPrice(priceEntity: UnlimPackagesPriceList, unlimPackageEntity: UnlimCartEntity, minDaysCount: Int): Int {
        return unlimPackageEntity.selections.asSequence()
            .sumOf {
                val categoryPrice =
                    priceEntity.findCategoryPrice(it.key, minDaysCount)!!
                if (it.value.size == categoryPrice.subcategoryIds.size)
                    categoryPrice.price
                else
                    it.value.sumOf { subcategoryId ->
                        priceEntity.findSubcategoryPrice(subcategoryId, minDaysCount).price
                    }
            }
    }

    private fun UnlimPackagesPriceList.CategoryPriceLine.toCategory() = Category(categoryId, name, activeTariffId)

    /**
     * isSelected is true when the cart's selections for this line's category include its
     * subcategoryId.
     */
    private fun UnlimPackagesPriceList.SubcategoryPriceLine.toSubcategory(cartEntity: UnlimCartEntity): Subcategory {
        val isSelected = cartEntity.getSelectedSubcategories(categoryId).contains(subcategoryId)
        return Subcategory(subcategoryId, name, isSelected, price, originPrice, activeTariffId)
    }
}
