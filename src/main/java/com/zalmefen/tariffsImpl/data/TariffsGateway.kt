/*
 * Builds tariff price lists for a city from package data, in two forms: limited packages become
 * one price line each, and unlimited packages are split into category lines and subcategory lines.
 * Both forms attach a city name taken from the cities loader, and a failed city lookup only leaves
 * that name null. A failed package or category load becomes an error result that carries the
 * network error. Before it requests unlimited packages, the unlimited form reads the stored user
 * discount while holding the data lock, and whether that discount is present decides whether
 * discounts are applied to the request.
 */
package com.zalmefen.tariffsImpl.data

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.GetPackages
import com.zalmefen.types.PackageType
import com.zalmefen.utils.AppLogger
import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import app.data.results.CitiesLoader
import app.entity.PriceLineEntity
import app.tariffs.cache.UserDiscountsRepository
import app.unlimited.LimitedPackagesPriceList
import app.unlimited.UnlimPackagesPriceList
import errors2.NetworkError

/** Шлюз для получения данных: цены тарифов из пакетов и список подкатегорий для отображения под ценами */
class TariffsGateway(
    getCategories: CategoriesLoader,
    getCities: CitiesLoader,
    getPackages: GetPackages,
    repository: UserDiscountsRepository,
    dataLocker: DataLocker
) {

    private val categories = getCategories

    private val cities = getCities

    private val packages = getPackages

    private val repository = repository

    private val dataLocker = dataLocker

    /**
     * Loads the full city list on every call and returns the name of the first city whose id
     * matches. A null cityId, no matching city, or a failed load all give null, never an error.
     */
    private suspend fun getCityName(cityId: Long?): String? {
        return cities.load()
            .let {
                when (it) {
                    is CitiesLoader.CitiesResult.Success -> {
                        it.cities.firstOrNull {
                            // With a null cityId the predicate is false for every city, so the
                            // lookup finds nothing and yields null.
                            cityId != null && it.id == cityId
                        }
                            .let {
                                it?.name
                            }
                    }
                    is CitiesLoader.CitiesResult.Error -> null
                }
            }
    }

    /**
     * Requests limited packages with discounts turned off and maps each package to one price line,
     * keeping the package order. The line name is the subcategory name, or the category name when
     * the package has no subcategory name. The price is taken from priceWithDiscount.
     */
    suspend fun getLimitedTariffPrices(cityId: Long?): LimitedPricesResult {
        return packages.execute(
            type = PackageType.LIMITED.value,
            cityId = cityId,
            applyDiscounts = false
        )
            .let {
                when (it) {
                    is GetPackages.Result.Success -> {
                        val priceList = it.packages.map {
                            LimitedPackagesPriceList.PriceLine(
                                categoryId = it.categoryId,
                                name = it.subcategoryName ?: it.categoryName,
                                offersCount = it.offerCountLimit,
                                price = it.priceWithDiscount,
                                isHit = it.bestSeller,
                                sizeTypeId = it.sizeTypeId,
                                daysLimit = it.days,
                                activeTariffId = it.activeTariffId
                            )
                        }
                        // The city name is looked up only after a successful package load, so an
                        // error result never triggers the cities request.
                        LimitedPricesResult.LimitedPricesValue(
                            priceList = LimitedPackagesPriceList(
                                cityId = cityId,
                                cityName = getCityName(cityId),
                                priceList = priceList
                            )
                        )
                    }
                    is GetPackages.Result.Error -> {
                        LimitedPricesResult.LimitedPricesError(
                            networkError = it.networkError
                        )
                    }
                }
            }
    }

    suspend fun getGarvaZaPrices(cityId: Long?): UnlimitedPricesResult {
        // The discount is read while holding the data lock; the lock is released on every path
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The value is true only when the repository returns an entry and that entry's discount is
        // non-null; a null entry gives false.
        val hasDiscount = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val discountPresent = repository.get()?.discount != null
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            discountPresent
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The package request starts only after the lock has been released, so the network call
        // never runs while the lock is held.
        return packages.execute(
            type = PackageType.UNLIMITED.value,
            applyDiscounts = hasDiscount,
            cityId = cityId
        )
            .let {
                when (it) {
                    is GetPackages.Result.Success -> {
                        val priceLines = it.packages
                        // Categories are loaded only after the packages succeed, with fake
                        // categories excluded. Both loads must succeed to produce a value.
                        categories.load(withFakeCategories = false)
                            .let {
                                when (it) {
                                    is CategoriesLoader.CategoriesResult.Success -> {
                                        // Lines without a subcategory id become category lines, in
                                        // package order. Every such line's categoryId must appear
                                        // among the loaded categories, because toTariffPrice uses
                                        // first, which throws NoSuchElementException when there is
                                        // no match.
                                        val categoryLines =
                                            priceLines
                                                .asSequence()
                                                .filter { isUnbound(it) }
                                                .map { price ->
                                                    toTariffPrice(
                                                        categories = it.categories,
                                                        priceLine = price
                                                    )
                                                }
                                                .toList()
                                        // Lines with a subcategory id become subcategory lines,
                                        // and the filter guarantees that the non-null assertion
                                        // holds. A missing subcategory name becomes an empty
                                        // string. The result is collected into a set, so lines
                                        // that are equal under that class's equality appear once.
                                        // For example, packages A (category 1, no subcategory) and
                                        // B (category 1, subcategory 5) give one category line for
                                        // A and one subcategory line for B.
                                        val subcategoryLines = priceLines
                                            .filter { it.subcategoryId != null }
                                            .map { price ->
                                                UnlimPackagesPriceList.SubcategoryPriceLine(
                                                    categoryId = price.categoryId,
                                                    subcategoryId = price.subcategoryId!!,
                                                    name = price.subcategoryName ?: "",
                                                    daysCount = price.days,
                                                    bonusDays = price.bonusDays,
                                                    price = price.priceWithDiscount,
                                                    originPrice = price.originPrice,
                                                    priceByDay = price.priceWithDiscountByDay,
                                                    isHit = price.bestSeller,
                                                    sizeTypeId = price.sizeTypeId,
                                                    activeTariffId = price.activeTariffId
                                                )
                                            }
                                            .toSet()
                                        UnlimitedPricesResult.UnlimitedPricesValue(
                                            priceList = UnlimPackagesPriceList(
                                                cityId = cityId,
                                                cityName = getCityName(cityId),
                                                categoryPriceList = categoryLines,
                                                subcategoryPriceList = subcategoryLines
                                            )
                                        )
                                    }
                                    is CategoriesLoader.CategoriesResult.Error -> {
                                        // A category load failure discards the packages that were
                                        // already loaded and reports only the categories' network
                                        // error.
                                        UnlimitedPricesResult.UnlimitedPricesError(
                                            networkError = it.networkError
                                        )
                                    }
                                }
                            }
                    }
                    is GetPackages.Result.Error -> {
                        UnlimitedPricesResult.UnlimitedPricesError(
                            networkError = it.networkError
                        )
                    }
                }
            }
    }

    /**
     * Either the limited price list or the network error that stopped it; callers branch on the
     * subtype.
     */
    sealed class LimitedPricesResult {
        data class LimitedPricesValue(
            val priceList: LimitedPackagesPriceList
        ) : LimitedPricesResult() {
            /**
             * The string is prefixed only with Value or Error, so logs don't show which result
             * family produced it.
             */
            override fun toString(): String = "Value(priceList=$priceList)"
        }

        data class LimitedPricesError(
            val networkError: NetworkError
        ) : LimitedPricesResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }

    /**
     * Either the unlimited price list with both line groups, or the network error from whichever
     * load failed first.
     */
    sealed class UnlimitedPricesResult {
        data class UnlimitedPricesValue(
            val priceList: UnlimPackagesPriceList
        ) : UnlimitedPricesResult() {
            override fun toString(): String = "Value(priceList=$priceList)"
        }

        data class UnlimitedPricesError(
            val networkError: NetworkError
        ) : UnlimitedPricesResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }

    companion object {

        /** Проверить может ли прайс быть привязан к подкатегориям */
        private fun isUnbound(priceLine: PriceLineEntity): Boolean {
            return priceLine.subcategoryId == null
        }

        /**
         * Builds a category line named after the package's category, copying the price, days and
         * hit fields. Its subcategoryIds are the ids of every subcategory of the matching loaded
         * category, not only those with their own price lines. For example, if category 1 has
         * subcategories 5 and 7, the result holds {5, 7}, even when only subcategory 5 has a
         * package.
         */
        private fun toTariffPrice(categories: List<CategoryEntity>, priceLine: PriceLineEntity): UnlimPackagesPriceList.CategoryPriceLine {
            val title = priceLine.categoryName
            return UnlimPackagesPriceList.CategoryPriceLine(
                categoryId = priceLine.categoryId,
                name = title,
                daysCount = priceLine.days,
                bonusDays = priceLine.bonusDays,
                price = priceLine.priceWithDiscount,
                originPrice = priceLine.originPrice,
                priceByDay = priceLine.priceWithDiscountByDay,
                isHit = priceLine.bestSeller,
                sizeTypeId = priceLine.sizeTypeId,
                subcategoryIds = categories
                    .first { it.id == priceLine.categoryId }
                    .subcategories
                    .map { it.id }
                    .toSet(),
                activeTariffId = priceLine.activeTariffId
            )
        }
    }
}
