/*
 * Produces the card tail and payment system for the card-info screen by reading the bound card
 * repository while holding the shared DataLocker.
 */
package com.zalmefen.tariffsImpl.pages.cardInfo.interactor

import app.tariffs.cache.BoundCardInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.debugLog

class BoundCardInfoReducer(
    private val dataLocker: DataLocker,
    private val repository: BoundCardInfoRepository,
) : BaseReducer<BoundCardInfoReducer.ReducerResult>() {

    /**
     * Only one outcome exists, so every successful reduceState call returns a Value.
     */
    sealed class ReducerResult {
        data class Value(
            val cardTail: String,
            val bankCardSystem: BankCardSystem,
        ) : ReducerResult()
    }

    override suspend fun reduceState(): ReducerResult {
        // The repository is read while the data locker is held
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // A missing bound card throws NullPointerException through !! rather than producing a
            // result.
            val boundCardData = repository.get()!!
            return ReducerResult.Value(
                cardTail = boundCardData.cardTail,
                bankCardSystem = boundCardData.bankCardSystem,
            )
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so the locker is released even when the repository read throws.
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
