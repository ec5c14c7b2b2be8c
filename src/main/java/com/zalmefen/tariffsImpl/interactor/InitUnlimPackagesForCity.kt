/*
 * Fetches the unlimited-package price list for a city through the gateway and, on success, saves
 * it and resets the package cart while holding the data locker. A gateway error is returned as
 * Result2.Error and nothing is written. Both saves run between lock and unlock, so other users of
 * the locker see either the old data or both new records.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.unlimited.UnlimCartEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.utils.log
import errors2.NetworkError

class InitUnlimPackagesForCity(
    private val gateway: TariffsGateway,
    private val dataLocker: DataLocker,
    private val unlimPackageRepository: UnlimitedPacksRepository,
    private val priceListRepository: UnlimitedPriceListRepository,
) {

    /**
     * A null cityId is passed to the gateway as is.
     */
    suspend operator fun invoke(cityId: Long?): Result2 {
        return when (val result = gateway.getGarvaZaPrices(cityId)) {
            is TariffsGateway.UnlimitedPricesResult.UnlimitedPricesValue -> {
                dataLocker.log("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.log("DataLocker, before block", "DataStore")
                    with(result.priceList) {
                        priceListRepository.save(
                            this
                        )

                        with(this) {
                            // One empty selection set per category id, so the cart starts with
                            // nothing chosen; if ids repeat, associate keeps a single entry per
                            // distinct id.
                            val list = categoryPriceList.associate { it.categoryId to mutableSetOf<Long>() }
                            unlimPackageRepository.save(UnlimCartEntity(selections = list.toMutableMap(), selectedCategoryId = null))
                        }
                    }
                    dataLocker.log("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.log("DataLocker, before unlock", "DataStore")
                    // Runs in finally, so the lock is released even when a save throws and the
                    // exception then propagates.
                    dataLocker.unlock()
                    dataLocker.log("DataLocker, after unlock", "DataStore")
                }

                Result2.Success
            }
            is TariffsGateway.UnlimitedPricesResult.UnlimitedPricesError -> {
                Result2.Error(result.networkError)
            }
        }
    }

    sealed class Result2 {
        data class Error(val networkError: NetworkError) : Result2()
        data object Success : Result2()
    }
}
