/*
 * Body for newCardVerification: card number, expiry month, expiry year and CVV, all as strings,
 * plus the id and type of the paid-for object.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class NewCardVerificationRequestDTO (
    @SerializedName("CardNumber") val cardNumber: String,
    @SerializedName("CardExpMonth") val cardExpMonth: String,
    @SerializedName("CardExpYear") val cardExpYear: String,
    @SerializedName("CardCvv") val cardCvv: String,
    @SerializedName("PayForObjectId") val payForObjectId: Long,
    @SerializedName("PayForObjectType") val payForObjectType: Int
)
