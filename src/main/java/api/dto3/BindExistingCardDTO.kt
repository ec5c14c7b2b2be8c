package api.dto3

import dh.c_2

/**
 * Unlike NewCardVerificationDTO, message is non-null and no URLs are returned.
 */
data class BindExistingCardDTO(
    @c_2("PaymentCode") val paymentCode: Int,
    @c_2("Message") val message: String,
    @c_2("OrderId") val orderId: Long
)
