/*
 * Fetches transactions for a range given as Long values plus a filter type, returning either
 * Success with the list or Error wrapping a NetworkError.
 */
package balance

import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import errors2.NetworkError

interface BalanceSource {
    suspend fun fetch(
        fromDate: Long,
        toDate: Long,
        filterType: TransactionFilterType
    ): BalanceResult

    sealed class BalanceResult {
        data class Success(
            val transactions: List<BalanceEntity.Transaction>
        ) : BalanceResult()

        data class Error(val networkError: NetworkError) : BalanceResult()
    }
}
