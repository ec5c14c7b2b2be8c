/*
 * Copies a payment result DTO's amount and string value into its entity form.
 */
package app.mapping

import app.payment.MobilePaymentResultDTO
import app.payments.model.MobilePaymentResultEntity

fun MobilePaymentResultDTO.toCurrencyEntity() = MobilePaymentResultEntity(
    amount = amount,
    stringValue = stringValue,
)
