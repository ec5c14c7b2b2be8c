/*
 * Fetches one tariff's details through the gateway. On success, it writes the tariff and its
 * bound-card record to local storage while holding the DataLocker and returns Success. On failure,
 * it returns Error carrying the gateway's NetworkError.
 */
package com.zalmefen.tariffsImpl.interactor

import cards.BoundCardInfo
import app.tariffs.cache.BoundCardInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.garvaza.GarvaZaRepository

/**
 * Загружает безлимитный тариф и сохраняет его вместе с информацией о привязанной карте в локальную БД
 */
class UpdateGarvaZa(
  private val dataLocker: DataLocker,
  private val tariffsGateway: MyTariffsGateway,
  private val garvaZaRepository: GarvaZaRepository,
  private val boundCardInfoRepository: BoundCardInfoRepository,
) {

  suspend fun updateTariff(tariffId: Long): UpdateResult = when (
    val result = tariffsGateway.getGarvaZaDetails(tariffId)
  ) {
    is MyTariffsGateway.GarvaZaResult.Value -> {
      val serverGarvaZa = result.entity

      logDebug(dataLocker, "DataLocker, before lock", "DataStore")
      // The try/finally makes unlock run even when a save throws, so the locker is not left held
      // after a failed write.
      try {
        dataLocker.lock()
        logDebug(dataLocker, "DataLocker, before block", "DataStore")

        // сохраняем тариф в БД
        garvaZaRepository.save(serverGarvaZa)

        // сохраняем информацию о привязанной карте в БД
        val boundCard = serverGarvaZa.boundCard
        // A tariff without a bound card clears the stored card info, so a card removed on the
        // server does not stay in the local copy.
        if (boundCard != null) {
          boundCardInfoRepository.save(BoundCardInfo(cardTail = boundCard.tail, bankCardSystem = boundCard.cardSystem))
        } else {
          boundCardInfoRepository.clear()
        }

        logDebug(dataLocker, "DataLocker, after block", "DataStore")
      } finally {
        logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
      }

      // Success is reached only after both saves and the unlock. An exception from a save
      // propagates instead of becoming an Error result.
      UpdateResult.Success
    }
    is MyTariffsGateway.GarvaZaResult.Error -> UpdateResult.Error(result.networkError)
  }

  sealed class UpdateResult {
    data object Success : UpdateResult()
    data class Error(val networkError: NetworkError) : UpdateResult()
  }
}
