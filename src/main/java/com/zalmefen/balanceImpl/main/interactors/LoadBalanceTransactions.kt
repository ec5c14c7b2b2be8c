/*
 * Fetches balance transactions for the date range and filter held in the repository's stored
 * state, then writes them back into that state. The state is read under the locker, the lock is
 * released for the network fetch, then re-taken to re-read and save the state. A failed fetch
 * becomes an error result and leaves the stored state untouched.
 */
package com.zalmefen.balanceImpl.main.interactors

import balance.BalanceRepository
import balance.BalanceSource
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadBalanceTransactions(
    private val gateway: BalanceSource,
    private val locker: DataLocker,
    private val repository: BalanceRepository
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Every step of the locked section is logged; the locker is always released.
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val auditData = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // If the repository holds no state, this throws; the finally block still unlocks and
            // the exception leaves execute.
            val data = repository.get()!!
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // The fetch runs outside the lock so other locker users are not blocked during the network
        // call; dates go out as epoch milliseconds.
        val result = gateway.fetch(
            fromDate = auditData.fromDate.toInstant().toEpochMilli(),
            toDate = auditData.toDate.toInstant().toEpochMilli(),
            filterType = auditData.transactionFilterType
        )
        return when (result) {
            is BalanceSource.BalanceResult.Success -> {
                AppLogger.log(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    AppLogger.log(locker, "DataLocker, before block", "DataStore")
                    // Re-reading instead of reusing auditData keeps changes saved while unlocked;
                    // only transactions is overwritten.
                    val state = repository.get()!!
                    state.transactions = result.transactions
                    repository.save(state)
                    AppLogger.log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
            is BalanceSource.BalanceResult.Error -> {
                Result.Error(result.networkError)
            }
        }
    }
}
