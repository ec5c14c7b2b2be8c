/*
 * Models a balance query result: a mutable date range, filter type, nullable UserInfo and
 * transaction list, while the nested Transaction and UserInfo are immutable data classes.
 */
package balance

import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.balanceImpl.main.types.TransactionType
import org.threeten.bp.ZonedDateTime

data class BalanceEntity(
    var fromDate: ZonedDateTime,
    var toDate: ZonedDateTime,
    var transactionFilterType: TransactionFilterType,
    var userInfo: UserInfo?,
    var transactions: List<Transaction>
) {
    /**
     * Each entry carries its amount as an Int alongside separate rubAmount and couponsAmount
     * floats, with isCoupons marking which kind it is.
     */
    data class Transaction(
        val date: ZonedDateTime,
        val paymentName: String,
        val amount: Int,
        val transactionType: TransactionType,
        val isCoupons: Boolean,
        val rubAmount: Float,
        val couponsAmount: Float
    )

    data class UserInfo(
        val money: Int,
        val coupons: Int,
        val isUserVerified: Boolean
    )
}
