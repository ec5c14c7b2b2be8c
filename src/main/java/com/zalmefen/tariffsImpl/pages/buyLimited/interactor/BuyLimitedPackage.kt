/*
 * Buys the limited offer package the user has selected. It reads the saved selection and the
 * cached price list, finds the tariff for the chosen offer count, and sends the purchase through
 * the gateway. Each gateway result becomes an Outcome: success writes the returned message back
 * into the saved selection, a card-binding request is saved to its repository, and a recharge
 * request gets the package cost from the price list. Every repository access goes through the
 * private locked helper, and each access takes the lock separately, so the two reads are not one
 * atomic snapshot.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.interactor

import offers.buylimited.BuyLimitedPackageEntity
import offers.buylimited.BuyLimitedPackageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.tariffsImpl.data.BuyPackageGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import app.unlimited.LimitedPackagesPriceList
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BuyLimitedPriceListRepository

internal class BuyLimitedPackage(
    private val dataLocker: DataLocker,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository,
    private val limitedPackagePriceListRepository: BuyLimitedPriceListRepository,
    private val buyPackageGateway: BuyPackageGateway,
    private val bindCardRepository: BindCardDataRepository,
    private val featuringManager: FeaturingManager
) {

    suspend operator fun invoke(): Outcome {
        val buyLimitedPackage: BuyLimitedPackageEntity = dataLocker.locked {
            // The non-null assertion throws if no selection has been saved, so invoke must only
            // run after the selection is stored.
            buyLimitedPackageRepository.get()!!
        }

        val selectedOffersCount = buyLimitedPackage.selectedOffersCount

        val packagePriceList: LimitedPackagesPriceList = dataLocker.locked {
            // Throws in the same way when no price list is cached.
            limitedPackagePriceListRepository.get()!!
        }

        // Throws NoSuchElementException if no entry has the selected count; otherwise only the
        // first matching entry's size type is used as the tariff.
        val packageDetails = packagePriceList.priceList.first { it.offersCount == selectedOffersCount }
        val tariffId = packageDetails.sizeTypeId

        val categoryIds = buyLimitedPackage.selectedCategories.toList()
        val cityId = packagePriceList.cityId
        // Recurrence is requested only when the user chose it and the feature flag is on.
        val recurrent =
            buyLimitedPackage.isRecurrentPackage && featuringManager.isFeatureEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED)

        return when (val buyPackageResult = buyPackageGateway.buyPackage(tariffId, cityId, categoryIds, emptyList(), recurrent)) {
            is BuyPackageGateway.BuyPackageResult.Success -> {
                // Mutates the entity read earlier and saves it whole, so any change stored in
                // between is overwritten.
                buyLimitedPackage.message = buyPackageResult.message
                dataLocker.locked {
                    buyLimitedPackageRepository.save(buyLimitedPackage)
                }
                Outcome.Success(buyPackageResult.message)
            }

            is BuyPackageGateway.BuyPackageResult.NeedBindCard -> {
                // The tariff id comes from the gateway result, not from the local tariffId.
                val bindCardData = buyPackageResult.run {
                    BindCardData(
                        objectId = objectId,
                        objectType = objectType,
                        BindCardData.BindCardTariff.Limited(
                            tariffId = buyPackageResult.tariffId,
                        ),
                        reason = BindCardData.Reason.BUYING
                    )
                }

                dataLocker.locked {
                    bindCardRepository.save(bindCardData)
                }

                Outcome.NeedBindCard
            }

            is BuyPackageGateway.BuyPackageResult.NeedRecharge -> {
                // Sums the prices of entries matching both a selected category and the offer
                // count. Example: categories [3, 5], count 10, entries (3, 10, 200), (5, 10, 150),
                // (3, 20, 300) gives 350; no match gives 0.
                val offerPriceSum = packagePriceList.priceList.filter { categoryIds.contains(it.categoryId) && it.offersCount == selectedOffersCount }.sumOf { it.price }

                Outcome.NeedRecharge(
                    objectId = buyPackageResult.objectId,
                    objectType = buyPackageResult.objectType,
                    amount = buyPackageResult.amount,
                    offersCount = selectedOffersCount,
                    packageCost = offerPriceSum,
                    isRecurrent = buyLimitedPackage.isRecurrentPackage
                )
            }

            is BuyPackageGateway.BuyPackageResult.Error -> Outcome.Error(buyPackageResult.networkError)
        }
    }

    // Runs the block while holding the data lock, logging every step; the lock is always released.
    private suspend inline fun <T> DataLocker.locked(block: () -> T): T {
        AppLogger.log(this, "DataLocker, before lock", "DataStore")
        try {
            lock()
            AppLogger.log(this, "DataLocker, before block", "DataStore")
            val result = block()
            AppLogger.log(this, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(this, "DataLocker, before unlock", "DataStore")
            unlock()
            AppLogger.log(this, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Result of invoke. NeedBindCard carries no data because its details are saved to the
     * bind-card repository.
     */
    sealed class Outcome {
        data class Success(val message: String) : Outcome()
        data object NeedBindCard : Outcome()
        data class Error(val networkError: errors2.NetworkError) : Outcome()
        data class NeedRecharge(val objectId: Long, val objectType: Int, val amount: Int, val offersCount: Int, val packageCost: Int, val isRecurrent: Boolean) : Outcome()
    }
}
