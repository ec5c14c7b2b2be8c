package api.dto3

import dh.c_2

/**
 * Expiry month and year are strings, so a leading zero like "05" is kept.
 */
data class NewCardVerificationRequestDTO (
    @c_2("CardNumber") val cardNumber: String,
    @c_2("CardExpMonth") val cardExpMonth: String,
    @c_2("CardExpYear") val cardExpYear: String,
    @c_2("CardCvv") val cardCvv: String,
    @c_2("PayForObjectId") val payForObjectId: Long,
    @c_2("PayForObjectType") val payForObjectType: Int
)
