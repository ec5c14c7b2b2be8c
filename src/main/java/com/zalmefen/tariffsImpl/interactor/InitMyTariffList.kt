/*
 * Refreshes the locally stored tariff data from the network and reports what came back. It runs
 * three steps in fixed order. First it saves the recurrent-option feature flag as a
 * RecurrentContext. Next it fetches user discounts and saves or clears them. Last it fetches the
 * user's tariffs and saves them. Each repository write happens under the shared DataLocker. Only
 * the tariff fetch decides the returned result.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.MyTariffsRepository
import app.tariffs.cache.RecurrentContextRepository
import app.tariffs.cache.UserDiscountsRepository
import app.unlimited.RecurrentContext
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import featuring.FeaturingManager

class InitMyTariffList(
    private val myTariffsGateway: MyTariffsGateway,
    private val repository: MyTariffsRepository,
    private val recurrentContextRepository: RecurrentContextRepository,
    private val dataLocker: DataLocker,
    private val featuringManager: FeaturingManager,
    private val getUserDiscounts: GetUserDiscounts,
    private val discountsRepository: UserDiscountsRepository
) {

    /**
     * Outcome of invoke. Only Error carries data, the network error from the tariff gateway. A
     * discount failure never produces it.
     */
    sealed class TariffListResult {
        data class Error(val networkError: NetworkError) : TariffListResult()

        // Tariff list has elements
        data object HasElements : TariffListResult()

        // Tariff list is empty
        data object EmptyList : TariffListResult()
    }

    /**
     * Try load all tariffs from network
     * after success update all tariffs in repository
     */
    suspend operator fun invoke(): TariffListResult {
        // The flag is read once per call and stored before any network request, so it is saved
        // even when both later loads fail.
        val allowRecurrent: Boolean =
            featuringManager.isFeatureEnabled(FeatureType.OFFER_PACK_REPEAT_OPTION_ENABLED)

        // Every write in this method uses the same pattern: lock, write, then unlock in finally.
        // This releases the lock even if the write throws.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            recurrentContextRepository.save(RecurrentContext(allowRecurrent))
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val loadWithDiscount: Boolean =
            featuringManager.isFeatureEnabled(FeatureType.FIRST_OFFER_PACK_DISCOUNT_ENABLED)
        // The discount result never changes the returned value. On Error the stored discounts are
        // cleared rather than left as they were. The flag is passed through unchanged.
        when(val result = getUserDiscounts.execute(loadWithDiscount)) {
            is GetUserDiscounts.UserDiscountsResult.Error -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    discountsRepository.clear()
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            is GetUserDiscounts.UserDiscountsResult.Success -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    discountsRepository.save(result.entity)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }

        // Tariffs are fetched last, after the context and discounts are already stored.
        return when (val result = myTariffsGateway.getMyTariffs()) {
            is MyTariffsGateway.MyTariffsResult.Error -> {
                // The repository is not written on this path, so whatever an earlier call saved
                // stays in place.
                TariffListResult.Error(result.networkError)
            }
            is MyTariffsGateway.MyTariffsResult.Value -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(result.entity)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // Emptiness is checked after saving, so an empty list is still stored. For
                // example, a response with zero tariffs is saved and yields EmptyList.
                if (result.entity.tariffList.isEmpty()) {
                    TariffListResult.EmptyList
                } else {
                    TariffListResult.HasElements
                }
            }
        }
    }
}
