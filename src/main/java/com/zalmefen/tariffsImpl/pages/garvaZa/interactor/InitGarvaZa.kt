/*
 * Fetches one tariff's details and its city's unlimited-package price list from two gateways and,
 * only if both fetches succeed, writes state derived from them into several local repositories.
 * invoke stops with an Error carrying the first failing fetch's network error before anything is
 * saved; otherwise it runs four save steps in a fixed order and returns Success. Each save step
 * takes the DataLocker lock, writes, and unlocks in a finally block, so the lock is taken and
 * released once per step rather than once around all writes. Debug logging marks each lock stage.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.interactor

import cards.BoundCardInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.debug
import errors2.NetworkError
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BoundCardInfoRepository
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.unlimited.GarneNoPackageEntity
import app.unlimited.UnlimPackagesPriceList
import app.garvaza.GarvaZaEntity
import app.garvaza.GarvaZaRepository

internal class InitGarvaZa(
    private val dataLocker: DataLocker,
    private val garvaZaRepository: GarvaZaRepository,
    private val tariffsGateway: MyTariffsGateway,
    private val tariffId: Long,
    private val bindCardRepository: BindCardDataRepository,
    private val boundCardInfoRepository: BoundCardInfoRepository,
    private val gateway: TariffsGateway,
    private val garneNoPackageRepository: BuyUnlimitedPackRepository,
    private val garneNoPackagePriceListRepository: BuyUnlimitedPriceListRepository
) {
    suspend operator fun invoke(): InvokeResult {
        val tariffEntity = tariffsGateway
            .getGarvaZaDetails(tariffId)
            .let { tariffResult ->
                when (tariffResult) {
                    is MyTariffsGateway.GarvaZaResult.Value -> tariffResult.entity
                    is MyTariffsGateway.GarvaZaResult.Error -> {
                        // let is inline, so this return leaves invoke itself, with nothing written
                        // yet.
                        return InvokeResult.Error(tariffResult.networkError)
                    }
                }
            }

        // The price list is requested for the city of the fetched tariff, so this call depends on
        // the first fetch having succeeded.
        val priceList = gateway.getGarvaZaPrices(tariffEntity.cityId)
            .let { priceListResult ->
                when (priceListResult) {
                    is TariffsGateway.UnlimitedPricesResult.UnlimitedPricesValue -> priceListResult.priceList
                    is TariffsGateway.UnlimitedPricesResult.UnlimitedPricesError -> {
                        // Also returns before any save; the tariff entity fetched above is
                        // dropped.
                        return InvokeResult.Error(priceListResult.networkError)
                    }
                }
            }

        // Each step locks separately, so an exception in a later step leaves the earlier steps'
        // writes in place.
        saveTariffEntity(tariffEntity)
        initGarneNoPackage(tariffEntity.categoryId, tariffEntity.subcategoryId, priceList)
        initBindCardData(tariffEntity)
        initBoundCardInfo(tariffEntity)

        return InvokeResult.Success
    }

    /**
     * objectId comes from the fetched entity's tariffId, while the Unlimited tariff uses the
     * constructor's tariffId.
     */
    private suspend fun initBindCardData(tariff: GarvaZaEntity) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        // The lock is released even when locking itself fails
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")

            bindCardRepository.save(
                entity = BindCardData(
                    objectId = tariff.tariffId,
                    objectType = tariff.objectType,
                    tariff = BindCardData.BindCardTariff.Unlimited(tariffId = tariffId),
                    reason = BindCardData.Reason.REBIND
                )
            )

            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A tariff without a bound card clears the repository, so card info saved for an earlier
     * tariff is not kept.
     */
    private suspend fun initBoundCardInfo(tariff: GarvaZaEntity) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")

            val boundCard = tariff.boundCard

            if (boundCard != null) {
                // Destructuring takes the card's first two components, in that order, as pan and
                // type.
                val (pan, type) = boundCard

                val boundCardInfo = BoundCardInfo(cardTail = pan, bankCardSystem = type)

                boundCardInfoRepository.save(boundCardInfo)
            } else {
                boundCardInfoRepository.clear()
            }

            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Narrows the price list to the tariff's own category or subcategory, then preselects that
     * item with the lowest day count as a recurrent package.
     */
    private suspend fun initGarneNoPackage(
        categoryId: Long,
        subcategoryId: Long?,
        priceList: UnlimPackagesPriceList
    ) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")

            // Category entries survive only when the tariff has no subcategory. With categoryId 5
            // and subcategoryId null, every category entry with categoryId 5 is kept and the
            // subcategory list below becomes empty.
            val priceListCategories = priceList.categoryPriceList
                .filter {
                    it.categoryId == categoryId && subcategoryId == null
                }

            // Kept only when the tariff has a subcategory. With categoryId 5 and subcategoryId 7,
            // entries matching both ids are kept, and the category list above is empty.
            val priceListSubcategories = priceList.subcategoryPriceList
                .filter {
                    subcategoryId != null
                            && it.subcategoryId == subcategoryId
                            && it.categoryId == categoryId
                }
                .toSet()

            val savedPriceList = UnlimPackagesPriceList(
                cityId = priceList.cityId,
                cityName = priceList.cityName,
                categoryPriceList = priceListCategories,
                subcategoryPriceList = priceListSubcategories
            )

            garneNoPackagePriceListRepository.save(savedPriceList)

            // Searches the full, unfiltered category list. Day counts 30, 7 and 90 give 7; an
            // empty list gives null and so 0 days.
            val minCategory = priceList.categoryPriceList.minByOrNull { it.daysCount }
            val minValidDays = minCategory?.daysCount ?: 0

            // Exactly one of the two sets holds a single id, chosen by the same subcategoryId
            // check as the filters above.
            val categoryIdToBuy = if (subcategoryId == null) setOf(categoryId) else setOf()
            val subcategoryIdToBuy = if (subcategoryId == null) setOf() else setOf(subcategoryId)

            val garneNoPackageEntity = GarneNoPackageEntity(
                selectedCategories = categoryIdToBuy,
                selectedSubcategories = subcategoryIdToBuy,
                selectedDaysCount = minValidDays,
                isRecurrentPackage = true
            )

            garneNoPackageRepository.save(garneNoPackageEntity)

            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    private suspend fun saveTariffEntity(tariff: GarvaZaEntity) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")

            garvaZaRepository.save(tariff)

            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Either Success or the NetworkError from whichever fetch failed first.
     */
    sealed class InvokeResult {
        data class Error(val networkError: NetworkError) : InvokeResult()
        data object Success : InvokeResult()
    }
}
