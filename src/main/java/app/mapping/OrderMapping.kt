package app.mapping

import app.payment.Transaction
import app.payments.model.TransactionEntity

/**
 * objectInfo stays null when it is absent, and otherwise only its elements are kept.
 */
fun Transaction.toOrderEntity() = TransactionEntity(
    amount = amount,
    text = text,
    date = date,
    isCoupons = isCoupons,
    sign = sign,
    rubAmount = rubAmount,
    couponsAmount = couponsAmount,
    objectInfo = objectInfo?.let { objectInfo -> TransactionEntity.ObjectInfo(objectInfo.elements) },
)
