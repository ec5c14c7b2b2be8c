/*
 * Builds the balance screen state from the cached balance entity, reading it under a shared lock
 * and copying it into plain state classes. reduceState returns Empty when nothing is cached.
 * Otherwise it returns Success with the saved date range, filter, optional user info and
 * transactions.
 */
package com.zalmefen.balanceImpl.main.interactors

import balance.BalanceRepository
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.balanceImpl.main.types.TransactionType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import org.threeten.bp.ZonedDateTime

class BalanceReducer(
  private val dataLocker: DataLocker,
  private val repository: BalanceRepository,
) : BaseReducer<BalanceReducer.State>() {
  /**
   * Empty means the cache held nothing; Success mirrors the cached entity field for field.
   */
  sealed class State {
    data object Empty : State()
    data class Success(
      val fromDate: ZonedDateTime,
      val toDate: ZonedDateTime,
      val transactionFilterType: TransactionFilterType,
      val userInfo: UserInfo?,
      val transactions: List<Transaction>,
    ) : State() {
      data class UserInfo(
        val money: Int,
        val coupons: Int,
        val isUserVerified: Boolean,
      )
      data class Transaction(
        val date: ZonedDateTime,
        val paymentName: String,
        val amount: Int,
        val transactionType: TransactionType,
        val isCoupons: Boolean,
        val rubAmount: Float,
        val couponsAmount: Float,
      )
    }
  }

  override suspend fun reduceState(): State {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    val cachedEntity = try {
      // The repository is read only while this DataLocker is held, and the finally block releases
      // it on every exit path.
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      // When the cache is empty, Empty is returned from inside try, but the finally block still
      // runs first, so the lock is released.
      val entity = repository.get() ?: return State.Empty
      AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
      entity
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Mapping happens after unlock, so the lock covers only the read itself. A null userInfo stays
    // null, and an empty transaction list maps to an empty list.
    return State.Success(
      fromDate = cachedEntity.fromDate,
      toDate = cachedEntity.toDate,
      transactionFilterType = cachedEntity.transactionFilterType,
      userInfo = cachedEntity.userInfo?.let { info ->
        State.Success.UserInfo(
          money = info.money,
          coupons = info.coupons,
          isUserVerified = info.isUserVerified,
        )
      },
      transactions = cachedEntity.transactions.map { transaction ->
        State.Success.Transaction(
          date = transaction.date,
          paymentName = transaction.paymentName,
          amount = transaction.amount,
          transactionType = transaction.transactionType,
          isCoupons = transaction.isCoupons,
          rubAmount = transaction.rubAmount,
          couponsAmount = transaction.couponsAmount,
        )
      },
    )
  }
}
