package api.dto3

import dh.c_2

/**
 * Only paymentCode and orderId are non-null; the message, data and URLs may be null.
 */
data class NewCardVerificationDTO(
    @c_2("PaymentCode") val paymentCode: Int,
    @c_2("OrderId") val orderId: Long,
    @c_2("Message") val message: String?,
    @c_2("ThreedsData") val threeDsData: String?,
    @c_2("SuccessUrl") val successUrl: String?,
    @c_2("FailUrl") val failUrl: String?
)
