/*
 * Turns the cached ChooseCashExecutorEntity into BaseReducer state. reduceState reads the
 * repository while holding dataLocker and returns Value with the price and insurance days, or
 * Empty when nothing is cached. The log lines around lock and unlock trace the order of locking
 * under the DataStore tag.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.insurance.ChooseCashRepository

class ChooseCashExecutorReducer(
    private val dataLocker: DataLocker,
    private val repository: ChooseCashRepository
) : BaseReducer<ChooseCashExecutorReducer.State>() {
    sealed class State {
        data class Value(val taskPrice: Int, val insuranceDurationDays: Float) : State()
        data object Empty : State()
    }

    // Reads the cached entity while holding the data lock; the lock is released on every path.
    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The day count passes through unchanged, so Value can hold zero or a negative
            // duration.
            return repository.get()?.let {
                State.Value(it.price, it.insuranceDurationDays)
            } ?: State.Empty
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
