/*
 * Payload of existingCardVerification inside ApiResponse2: payment code, server message and order
 * id.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class BindExistingCardDTO(
    @SerializedName("PaymentCode") val paymentCode: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("OrderId") val orderId: Long
)
