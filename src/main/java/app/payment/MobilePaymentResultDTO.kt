/*
 * Result part of MobilePaymentResponseDTO: an amount and a string value.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class MobilePaymentResultDTO(
    @SerializedName("Amount") var amount: Int = 0,
    @SerializedName("StringValue") var stringValue: String
)
