/*
 * Applies single-field edits to the one stored balance record, each as a read-modify-write done
 * while the shared DataLocker is held. Every method locks, loads the record from
 * BalanceRepository, replaces one part of it (user info from a profile, the start or end date, or
 * the transaction filter), saves it back, and unlocks in a finally block. Each stage is logged at
 * debug level.
 */
package com.zalmefen.balanceImpl.main.interactors

import app.profile.CurrentProfileEntity
import balance.BalanceEntity
import balance.BalanceRepository
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import org.threeten.bp.ZonedDateTime

/**
 * Holding the locker from get through save keeps two of these methods from interleaving and having
 * one save over the other's change.
 */
class UpdateBalance(private val dataLocker: DataLocker, private val repository: BalanceRepository) {

    suspend fun updateFromCurrentProfile(currentProfileEntity: CurrentProfileEntity) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", TAG)
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", TAG)
            // get() must return a stored record; if it returns null, !! throws
            // NullPointerException, nothing is saved, and the finally block still unlocks.
            val balance = repository.get()!!

            val coupons = currentProfileEntity.balance.coupons
            val money = currentProfileEntity.balance.money
            val isUserVerified = currentProfileEntity.verification.isVerified
            // The whole UserInfo is replaced, so money, coupons and verification all come from
            // this profile snapshot and no earlier values are merged in.
            balance.userInfo = BalanceEntity.UserInfo(money, coupons, isUserVerified)

            repository.save(balance)
            AppLogger.debug(dataLocker, "DataLocker, after block", TAG)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG)
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG)
        }
    }

    suspend fun updateFromDate(date: ZonedDateTime) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", TAG)
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", TAG)
            val balance = repository.get()!!
            // Only fromDate changes; every other field is written back as it was read.
            balance.fromDate = date
            repository.save(balance)
            AppLogger.debug(dataLocker, "DataLocker, after block", TAG)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG)
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG)
        }
    }

    suspend fun updateToDate(date: ZonedDateTime) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", TAG)
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", TAG)
            val balance = repository.get()!!
            // This is not checked against fromDate, so a range where toDate comes before fromDate
            // is saved as given.
            balance.toDate = date
            repository.save(balance)
            AppLogger.debug(dataLocker, "DataLocker, after block", TAG)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG)
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG)
        }
    }

    suspend fun updateTransactionFilterType(filterType: TransactionFilterType) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", TAG)
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", TAG)
            val balance = repository.get()!!
            balance.transactionFilterType = filterType
            repository.save(balance)
            AppLogger.debug(dataLocker, "DataLocker, after block", TAG)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG)
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG)
        }
    }

    companion object {
        /**
         * Tag shared by every debug message written here.
         */
        private const val TAG = "DataStore"
    }
}
