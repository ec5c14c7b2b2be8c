/*
 * Copies a transaction DTO into a TransactionEntity field by field. Object info is wrapped from
 * its elements only when present and is otherwise left null.
 */
package app.mapping

import app.payment.TransactionDTO
import app.payments.model.TransactionEntity

fun TransactionDTO.toOrderEntity() = TransactionEntity(
    amount = amount,
    text = text,
    date = date,
    isCoupons = isCoupons,
    sign = sign,
    rubAmount = rubAmount,
    couponsAmount = couponsAmount,
    objectInfo = objectInfoDTO?.let { objectInfo -> TransactionEntity.ObjectInfo(objectInfo.elements) },
)
