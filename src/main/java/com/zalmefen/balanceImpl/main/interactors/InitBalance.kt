/*
 * Writes a fresh default balance while holding the DataLocker: the last 30 days, all transaction
 * types, no user info and no transactions.
 */
package com.zalmefen.balanceImpl.main.interactors

import balance.BalanceEntity
import balance.BalanceRepository
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import org.threeten.bp.ZonedDateTime

class InitBalance(
    private val dataLocker: DataLocker,
    private val repository: BalanceRepository,
) {

    suspend fun execute() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // With userInfo null, GetBalanceInfo returns Empty for this record until user info is
            // stored.
            val balance = BalanceEntity(
                fromDate = ZonedDateTime.now().minusDays(30),
                toDate = ZonedDateTime.now(),
                transactionFilterType = TransactionFilterType.ALL,
                userInfo = null,
                transactions = emptyList()
            )

            // The save happens while the lock is held, and the finally block releases the lock
            // even if save throws.
            repository.save(balance)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
