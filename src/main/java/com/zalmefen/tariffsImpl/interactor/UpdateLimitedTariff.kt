/*
 * Fetches one limited tariff's details from the gateway and, on success, writes the tariff and its
 * bound-card info to local storage while holding the data lock. Steps run in order: lock, save the
 * tariff, save or clear the card info, then unlock in the finally block. A gateway error skips
 * storage and is returned as Result.Error.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.BoundCardInfoRepository
import cards.BoundCardInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import tariff.LimitedTariffRepository

class UpdateLimitedTariff(
    private val dataLocker: DataLocker,
    private val tariffsGateway: MyTariffsGateway,
    private val tariffRepository: LimitedTariffRepository,
    private val boundCardInfoRepository: BoundCardInfoRepository
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Only a Value result reaches the lock. An exception from lock or either save is rethrown
     * after unlock instead of becoming Error, so Success means both writes finished.
     */
    suspend operator fun invoke(tariffId: Long): Result {
        return when (val result = tariffsGateway.getLimitedTariffDetails(tariffId)) {
            is MyTariffsGateway.LimitedTariffResult.Value -> {
                val entity = result.entity
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    tariffRepository.save(entity)
                    val boundCard = entity.boundCard
                    // With no bound card, the card info cache is cleared, so card info saved by an
                    // earlier update is not left behind.
                    if (boundCard != null) {
                        boundCardInfoRepository.save(
                            BoundCardInfo(
                                cardTail = boundCard.tail,
                                bankCardSystem = boundCard.cardSystem
                            )
                        )
                    } else {
                        boundCardInfoRepository.clear()
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    // Unlock even when locking or saving fails
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
            is MyTariffsGateway.LimitedTariffResult.Error -> Result.Error(result.networkError)
        }
    }
}
