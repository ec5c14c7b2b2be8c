/*
 * Models one transaction with its amounts, zoned date, coupon flag and sign; the nested object
 * info and its element list are both nullable.
 */
package app.payments.model

import org.threeten.bp.ZonedDateTime

data class TransactionEntity(
        val amount: Int,
        val text: String?,
        val date: ZonedDateTime,
        val isCoupons: Boolean,
        val sign: Int,
        val rubAmount: Float,
        val couponsAmount: Float,
        val objectInfo: ObjectInfo?,
) {

    data class ObjectInfo(
            val elements: List<String>?
    )
}
