package app.payments.model

/**
 * A way to pay offered by the payment window: the group's active names as title and description,
 * and the codes of its active element, which CreatePaymentOrder sends back.
 */
data class PaymentMethod2(
    val title: String,
    val description: String,
    val imageUrl: String,
    val paymentSystemCode: Int,
    val paymentTypeCode: String,
    val paymentMethod: Int?
)
