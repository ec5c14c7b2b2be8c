/*
 * Fetches limited-tariff prices for a city from the gateway. On success it stores the price list
 * and resets the saved selection to an empty CartSelection, both while the DataLocker lock is
 * held. A network error returns InitOutcome.Error and leaves both stored values unchanged.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.unlimited.CartSelection

class InitLimitedTariffsForCity(private val dataLocker: DataLocker, private val limitedPackageRepository: LimitedPacksRepository, private val limitedPackagePriceListRepository: LimitedPriceListRepository, private val tariffsGateway: TariffsGateway) {
    /**
     * cityId may be null and is passed to the gateway as is.
     */
    suspend operator fun invoke(cityId: Long?): InitOutcome = when (val limitPricesResult = tariffsGateway.getLimitedTariffPrices(cityId)) {
        is TariffsGateway.LimitedPricesResult.LimitedPricesError -> InitOutcome.Error(limitPricesResult.networkError)
        is TariffsGateway.LimitedPricesResult.LimitedPricesValue -> {
            // The price list and an empty selection are stored together while the data lock is held
            dataLocker.logDebug("DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                dataLocker.logDebug("DataLocker, before block", "DataStore")
                limitedPackagePriceListRepository.save(limitPricesResult.priceList)
                // Any earlier selection is replaced by an empty one, so no choices made against a
                // previous price list remain.
                limitedPackageRepository.save(CartSelection(mutableSetOf()))
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            } finally {
                // Unlock runs even if a save throws; the exception then propagates and Success is
                // not returned.
                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
            }
            InitOutcome.Success
        }
    }

    sealed class InitOutcome {
        data class Error(val networkError: NetworkError) : InitOutcome()
        data object Success : InitOutcome()
    }
}
