/*
 * Loads transactions for a date range from the network and turns them into balance entries,
 * keeping only the direction the filter asks for. fetch widens the range to whole days, calls the
 * interactor, filters each entity by its sign and then maps it. Network errors are passed through
 * unchanged as an Error result.
 */
package com.zalmefen.balanceImpl.main.data

import app.payments.model.TransactionEntity
import app.util.DateTimeUtils2
import balance.BalanceEntity
import balance.BalanceSource
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.balanceImpl.main.types.TransactionType
import com.zalmefen.network.interactors.money.GetTransactions

class BalanceGatewayImpl(
  private val transactionsInteractor: GetTransactions,
) : BalanceSource {
  /**
   * For example, fromDate and toDate on the same day give a request from 00:00:00 to 23:59:59 of
   * that day, so both ends cover whole days.
   */
  override suspend fun fetch(
    fromDate: Long,
    toDate: Long,
    filterType: TransactionFilterType,
  ): BalanceSource.BalanceResult = when (
    val result = transactionsInteractor.execute(
      from = DateTimeUtils2.formatDashDate(fromDate) + " 00:00:00",
      to = DateTimeUtils2.formatDashDate(toDate) + " 23:59:59",
      type = 0,
    )
  ) {
    is GetTransactions.Result.Success -> {
      // null keeps every transaction, 1 keeps incomes, 2 keeps outcomes
      val sign = when (filterType) {
        TransactionFilterType.ALL -> null
        TransactionFilterType.INCOME -> 1
        TransactionFilterType.OUTCOME -> 2
      }
      BalanceSource.BalanceResult.Success(
        transactions = result.response.transactions
          .asSequence()
          .filter { it.matchesType(sign) }
          .map { it.toTransaction() }
          .toList(),
      )
    }

    is GetTransactions.Result.Error -> BalanceSource.BalanceResult.Error(result.networkError)
  }

  private fun TransactionEntity.matchesType(filterSign: Int?): Boolean {
    return filterSign == null || sign == filterSign
  }

  /**
   * Inserts the quoted, comma-joined object names after one of two known payment prefixes. Other
   * descriptions are left as they are, and a missing text becomes an empty string.
   */
  private fun TransactionEntity.toTransaction(): BalanceEntity.Transaction {
    var description = text.orEmpty()
    objectInfo?.elements?.joinToString(separator = ", ")?.let { objects ->
      if (description.startsWith(PAKET_WITH_COUNT)) {
        description = description.replace(PAKET_WITH_COUNT, "$PAKET_WITH_COUNT\"$objects\" ")
      } else if (description.startsWith("Оплата безлимитного доступа ")) {
        description = description.replace(
          "Оплата безлимитного доступа ",
          "Оплата безлимитного доступа \"$objects\" ",
        )
      }
    }
    return BalanceEntity.Transaction(
      date = date,
      paymentName = description,
      amount = amount,
      transactionType = when (sign) {
        // A sign other than 1 or 2 throws IllegalStateException. Because the mapping runs inside
        // fetch, this aborts the whole result.
        1 -> TransactionType.PLUS
        2 -> TransactionType.MINUS
        else -> throw IllegalStateException()
      },
      isCoupons = isCoupons,
      rubAmount = rubAmount,
      couponsAmount = couponsAmount,
    )
  }

  companion object {
    private const val PAKET_WITH_COUNT = "Оплата пакета откликов "
  }
}
