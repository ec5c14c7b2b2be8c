/*
 * Fetches the card list over the network and, on success, saves it to the card repository while
 * holding the data locker that the reducer also takes when reading. The request runs outside the
 * lock, so only the save is serialised, and on a network error nothing is saved.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor

import app.tariffs.cache.CardsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import storage.Card

internal class InitBindCardPicker(
    private val locker: DataLocker,
    private val repository: CardsRepository,
    private val getCardList: GetCardList
) {

    sealed class Result {

        data object Success : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {

        val result = getCardList.execute(null)
        if (result is GetCardList.GetCardListResult.Error) {
            return Result.Error(networkError = result.networkError)
        }

        // The cast holds because the Error case returned above; any other result subtype would
        // throw here.
        val cards = (result as GetCardList.GetCardListResult.Success).cards

        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            repository.save(Card(cardEntityList = cards))
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }
}
