package app.mapping

import app.payment.MobilePaymentResultDto
import app.payments.model.MobilePaymentResultEntity

/**
 * Copies amount and stringValue into the entity without changes.
 */
fun MobilePaymentResultDto.toCurrencyEntity() = MobilePaymentResultEntity(
    amount = amount,
    stringValue = stringValue,
)
