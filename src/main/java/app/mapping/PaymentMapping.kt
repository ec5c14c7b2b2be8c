/*
 * Builds a payment response entity from its DTO and converts the nested payment result with
 * toCurrencyEntity.
 */
package app.mapping

import app.payment.MobilePaymentResponseDTO
import app.payments.model.MobilePaymentResponseEntity

fun MobilePaymentResponseDTO.toPaymentEntity() = MobilePaymentResponseEntity(
    paymentCode = paymentCode,
    paymentResult = paymentResult.toCurrencyEntity(),
    orderId = orderId,
)
