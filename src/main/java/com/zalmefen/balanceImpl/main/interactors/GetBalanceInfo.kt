/*
 * Reads the stored balance while holding the shared DataLocker and converts it into a Result.
 * Success carries the verification flag, date range and filter type; Empty covers both a missing
 * balance and a balance without user info.
 */
package com.zalmefen.balanceImpl.main.interactors

import balance.BalanceRepository
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import org.threeten.bp.ZonedDateTime

class GetBalanceInfo(
    private val dataLocker: DataLocker,
    private val repository: BalanceRepository,
) {

    suspend fun execute(): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val balance = try {
            // The repository read happens only while the lock is held, and the finally block
            // releases it on normal exit, early return or exception.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Returning early still releases the lock in the finally block
            val storedBalance = repository.get() ?: return Result.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            storedBalance
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // This mapping runs after unlock, so only the repository read is serialized with other
        // DataLocker users.
        val userInfo = balance.userInfo
        return if (userInfo != null) {
            Result.Success(
                isUserVerified = userInfo.isUserVerified,
                fromDate = balance.fromDate,
                toDate = balance.toDate,
                transactionFilterType = balance.transactionFilterType
            )
        } else {
            Result.Empty
        }
    }

    sealed class Result {

        data class Success(
            val isUserVerified: Boolean,
            val fromDate: ZonedDateTime,
            val toDate: ZonedDateTime,
            val transactionFilterType: TransactionFilterType
        ) : Result()

        data object Empty : Result()
    }
}
