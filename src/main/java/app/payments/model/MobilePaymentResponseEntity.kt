/*
 * Groups a mobile payment's code, its result and the order identifier.
 */
package app.payments.model

data class MobilePaymentResponseEntity(
    val paymentCode: Int,
    val paymentResult: MobilePaymentResultEntity,
    val orderId: Long,
)
