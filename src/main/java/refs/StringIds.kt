/*
 * Maps names to payment-balance string resource ids.
 */
package refs

import com.zalmefen.R

/** Strings of the balance list's header. */
object StringIds {
    /**
     * Plain vals in an object: Java reads them through StringIds.INSTANCE getters, not static
     * fields.
     */
    val balanceWithCouponsFormat = R.string.payments_balance_with_coupons_format
    val allOperations = R.string.payments_balance_all_operations
    val incomeOperations = R.string.payments_balance_income_operations
    val outcomeOperations = R.string.payments_balance_outcome_operations
}
