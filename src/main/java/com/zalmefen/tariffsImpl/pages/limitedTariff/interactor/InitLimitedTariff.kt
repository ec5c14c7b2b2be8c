/*
 * Reloads one limited tariff from the network and rebuilds the local cached state that depends on
 * it. invoke first clears the cached tariff, then fetches the tariff details by id and saves them,
 * then fetches the price list for the tariff's city, and finally writes the filtered price list, a
 * default package selection, a card rebind request and the bound card info. Each group of cache
 * writes sits between dataLocker.lock and unlock inside try/finally, so unlock runs even when a
 * write throws, while both network calls run outside the lock. A failed fetch returns Result.Error
 * at once, leaving the cache either cleared or holding only the tariff.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.interactor

import offers.buylimited.BuyLimitedPackageEntity
import offers.buylimited.BuyLimitedPackageRepository
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BoundCardInfoRepository
import app.tariffs.cache.BuyLimitedPriceListRepository
import cards.BoundCardInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import tariff.LimitedTariffEntity
import tariff.LimitedTariffRepository
import app.unlimited.LimitedPackagesPriceList

internal class InitLimitedTariff(
    private val dataLocker: DataLocker,
    private val limitedTariffRepository: LimitedTariffRepository,
    private val tariffsGateway: MyTariffsGateway,
    private val tariffId: Long,
    private val bindCardRepository: BindCardDataRepository,
    private val boundCardInfoRepository: BoundCardInfoRepository,
    private val buyLimitedPackagePriceListRepository: BuyLimitedPriceListRepository,
    private val tariffPriceListGateway: TariffsGateway,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository,
) {

    /**
     * Success carries no data; Error wraps the NetworkError from whichever of the two gateway
     * calls failed first.
     */
    sealed class Result {
        data object Success : Result()

        data class Error(
            val networkError: NetworkError,
        ) : Result()
    }

    suspend operator fun invoke(): Result {
        // сначала чистим кеш
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Clearing before the fetch means that if the fetch fails, no tariff from an earlier
            // call stays in the cache.
            limitedTariffRepository.clear()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The when covers both result types, and the Error branch returns from invoke, so nothing
        // is saved after a failed details request.
        val limitedTariffEntity = when (val tariffResult = tariffsGateway.getLimitedTariffDetails(tariffId)) {
            is MyTariffsGateway.LimitedTariffResult.Value -> tariffResult.entity
            is MyTariffsGateway.LimitedTariffResult.Error -> return Result.Error(tariffResult.networkError)
        }

        // сохраняем тариф
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            limitedTariffRepository.save(limitedTariffEntity)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // получаем пакеты для покупки
        val priceList = when (val priceListResult = tariffPriceListGateway.getLimitedTariffPrices(cityId = limitedTariffEntity.cityId)) {
            is TariffsGateway.LimitedPricesResult.LimitedPricesValue -> priceListResult.priceList
            is TariffsGateway.LimitedPricesResult.LimitedPricesError -> return Result.Error(priceListResult.networkError)
        }

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            // One lock span covers four writes in a fixed order: price list, package selection,
            // rebind request, card info; if one throws, the later ones are skipped but the lock is
            // still released.
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // из ответа сохраняем пакеты для покупки
            initBuyLimitedPackage(limitedTariffEntity, priceList)
            // меняем привязку карты на лимитке
            rebindCard(
                tariffId = limitedTariffEntity.tariffId,
                objectType = limitedTariffEntity.objectType,
            )
            // запишем карту
            saveBoundCard(limitedTariffEntity.boundCard)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

    /**
     * A null card clears the stored card info rather than leaving it unchanged, so card data from
     * a previously loaded tariff does not outlive it.
     */
    private suspend fun saveBoundCard(boundCard: LimitedTariffEntity.BoundCard?) {
        if (boundCard != null) {
            boundCardInfoRepository.save(
                BoundCardInfo(
                    boundCard.tail,
                    boundCard.cardSystem,
                ),
            )
        } else {
            // если карты нет, то удалим сохранённую информацию о ней
            boundCardInfoRepository.clear()
        }
    }

    // создаем пакеты для покупки на нужной нам категории
    private suspend fun initBuyLimitedPackage(
        limitedTariffEntity: LimitedTariffEntity,
        priceList: LimitedPackagesPriceList,
    ) {
        // фильтруем категории, оставим только нужную
        val list = priceList.priceList.filter {
            // Only entries for the tariff's own category are kept; if none match, an empty price
            // list is saved under the tariff's city.
            it.categoryId == limitedTariffEntity.categoryId
        }

        // сохраняем прайс-лист
        buyLimitedPackagePriceListRepository.save(
            LimitedPackagesPriceList(
                cityId = limitedTariffEntity.cityId,
                cityName = limitedTariffEntity.cityName,
                priceList = list,
            ),
        )

        // The default selection is the smallest offersCount among the kept entries, for example
        // counts 10, 5 and 20 give 5; an empty list gives 0.
        val offersCount = list.minByOrNull { it.offersCount }?.offersCount ?: 0

        // The saved selection is always recurrent, limited to the single tariff category, and has
        // no message.
        buyLimitedPackageRepository.save(
            BuyLimitedPackageEntity(
                selectedOffersCount = offersCount,
                selectedCategories = setOf(limitedTariffEntity.categoryId),
                isRecurrentPackage = true,
                message = null,
            ),
        )
    }

    /**
     * The tariff id serves both as the BindCardData object id and inside the Limited tariff.
     */
    private suspend fun rebindCard(tariffId: Long, objectType: Int) {
        // tariffId here comes from the fetched entity, not from the constructor argument, and
        // fills both objectId and the Limited tariff, with the REBIND reason.
        bindCardRepository.save(
            BindCardData(
                objectId = tariffId,
                objectType = objectType,
                tariff = BindCardData.BindCardTariff.Limited(tariffId),
                reason = BindCardData.Reason.REBIND,
            ),
        )
    }
}
