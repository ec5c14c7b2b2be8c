/*
 * Buys the package the user has set up. It reads the stored package selection, the price list and
 * the user's discount in turn, and calls lock and unlock on the shared DataLocker around each
 * read. It then sends one purchase request through the gateway and maps the gateway's answer to a
 * GarneNoResult. The selected days count ties the steps together: it picks the size type id from
 * the price lists and, on NeedRecharge, selects the prices summed into the package cost. On
 * NeedBindCard the card-binding data is saved, again between lock and unlock, before the result is
 * returned.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.tariffsImpl.data.BuyPackageGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import errors2.NetworkError
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.UserDiscountsRepository
import app.unlimited.GarneNoPackageEntity
import app.unlimited.UnlimPackagesPriceList

/**
 * Holds only its injected collaborators and no state of its own between calls.
 */
internal class GarneNoPackage(
    private val dataLocker: DataLocker,
    private val garneNoPackageRepository: BuyUnlimitedPackRepository,
    private val unlimPackagePriceListRepository: BuyUnlimitedPriceListRepository,
    private val buyPackageGateway: BuyPackageGateway,
    private val bindCardRepository: BindCardDataRepository,
    private val featuringManager: FeaturingManager,
    private val discountsRepository: UserDiscountsRepository
) {

    /**
     * Runs the three reads, the purchase and the mapping in that order. A null package entity or
     * price list throws NullPointerException through the non-null assertions, while a null
     * discount only leaves discountId null. Exceptions from the gateway are not caught here.
     */
    suspend operator fun invoke(): GarneNoResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val garneNoEntity = try {
            // lock is called inside try, so the finally block calls unlock even if lock or the
            // read throws; the same pattern repeats for every read and for the save below.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = garneNoPackageRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This value drives the size type lookup, the recharge cost and both day fields of
        // NeedRecharge.
        val selectedDaysCount = garneNoEntity.selectedDaysCount
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val priceList = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val prices = unlimPackagePriceListRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            prices
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // find takes the first entry whose daysCount matches, e.g. with entries for 7 and 30 days
        // and selectedDaysCount 30 it takes the 30-day entry's sizeTypeId; with no match the
        // result is null.
        val mbSizeTypeId =
            priceList.categoryPriceList.find { it.daysCount == selectedDaysCount }?.sizeTypeId
        // Looked up the same way in the subcategory list and used only when the category lookup
        // gives null.
        val smbleSizeTypeId =
            priceList.subcategoryPriceList.find { it.daysCount == selectedDaysCount }?.sizeTypeId
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val userDiscounts = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Unlike the two reads above, this result may be null without an assertion.
            val discounts = discountsRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            discounts
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // If neither price list has an entry for the selected days count, the assertion throws
        // before the gateway is called. recurrentPayment is true only when the entity asks for it
        // and the feature flag is enabled.
        val buyPackageResult = buyPackageGateway.buyPackage(
            // The category size type is preferred, the subcategory one is the fallback
            sizeTypeId = mbSizeTypeId ?: smbleSizeTypeId!!,
            cityId = priceList.cityId,
            fullCategories = garneNoEntity.selectedCategories.toList(),
            distinctSubcategories = garneNoEntity.selectedSubcategories.toList(),
            recurrentPayment = garneNoEntity.isRecurrentPackage &&
                    featuringManager.isEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED),
            discountId = userDiscounts?.discount?.id
        )
        // The when covers each of the four gateway result types, and only the recharge case
        // computes a cost.
        return when (buyPackageResult) {
            is BuyPackageGateway.BuyPackageResult.Success -> GarneNoResult.Success(buyPackageResult.message)
            is BuyPackageGateway.BuyPackageResult.NeedRecharge -> GarneNoResult.NeedRecharge(
                objectId = buyPackageResult.objectId,
                objectType = buyPackageResult.objectType,
                amount = buyPackageResult.amount,
                daysCount = selectedDaysCount,
                packageCost = sumPricesForDays(priceList, garneNoEntity, selectedDaysCount),
                packageDuration = selectedDaysCount,
                isRecurrent = garneNoEntity.isRecurrentPackage
            )
            is BuyPackageGateway.BuyPackageResult.NeedBindCard -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // The gateway's tariffId is wrapped as a Limited tariff with reason BUYING, so
                    // the card flow can resume this purchase from the repository.
                    val bindCardData = BindCardData(
                        objectId = buyPackageResult.objectId,
                        objectType = buyPackageResult.objectType,
                        tariff = BindCardData.BindCardTariff.Limited(buyPackageResult.tariffId),
                        reason = BindCardData.Reason.BUYING
                    )
                    bindCardRepository.save(bindCardData)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                GarneNoResult.NeedBindCard
            }
            is BuyPackageGateway.BuyPackageResult.Error -> GarneNoResult.Error(buyPackageResult.networkError)
        }
    }


    /**
     * Adds the prices of the selected categories and subcategories for one day count. For example,
     * with selected category 1, subcategory 5 and 30 days, category entries (1, 30 days, 100), (1,
     * 7 days, 40) and (2, 30 days, 90), and subcategory entry (5, 30 days, 20), the result is 100
     * + 20 = 120. An empty selection sums to 0, and duplicate matching entries are all added.
     */
    private fun sumPricesForDays(
        priceList: UnlimPackagesPriceList,
        garneNoEntity: GarneNoPackageEntity,
        daysCount: Int
    ): Int {
        val categoriesSum = priceList.categoryPriceList
            .filter { garneNoEntity.selectedCategories.contains(it.categoryId) }
            .filter { it.daysCount == daysCount }
            .map { it.price }
            .sum()
        val subcategoriesSum = priceList.subcategoryPriceList
            .filter { garneNoEntity.selectedSubcategories.contains(it.subcategoryId) }
            .filter { it.daysCount == daysCount }
            .map { it.price }
            .sum()
        return categoriesSum + subcategoriesSum
    }

    sealed class GarneNoResult {
        /**
         * daysCount and packageDuration both get the selected days count, and amount comes from
         * the gateway, not from the price list.
         */
        data class NeedRecharge(
            val objectId: Long,
            val objectType: Int,
            val amount: Int,
            val daysCount: Int,
            val packageCost: Int,
            val packageDuration: Int,
            val isRecurrent: Boolean
        ) : GarneNoResult()

        data class Error(val networkError: NetworkError) : GarneNoResult()
        /**
         * Carries no data, because the card details were already saved to the repository.
         */
        data object NeedBindCard : GarneNoResult()
        data class Success(val message: String) : GarneNoResult()
    }
}
