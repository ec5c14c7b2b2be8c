package app.mapping

import app.payment.MobilePaymentResponseDto
import app.payments.model.MobilePaymentResponseEntity

/**
 * The nested result is mapped by toCurrencyEntity.
 */
fun MobilePaymentResponseDto.toPaymentEntity() = MobilePaymentResponseEntity(
    paymentCode = paymentCode,
    result = result.toCurrencyEntity(),
    orderId = orderId,
)
