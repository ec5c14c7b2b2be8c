/*
 * Body that createPaymentOrder posts: the amount, the system, type and method codes, the optional
 * object being paid for, and optional AdditionalProductRequestDTO entries; only paymentTypeCode is
 * a string.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CreatePaymentOrderRequestDTO (
    @SerializedName("Amount") val amount: Int,
    @SerializedName("PaymentSystemCode") val paymentSystemCode: Int,
    @SerializedName("PaymentTypeCode") val paymentTypeCode: String,
    @SerializedName("PaymentMethod") val paymentMethod: Int,
    @SerializedName("PayForObjectId") val payForObjectId: Long?,
    @SerializedName("PayForObjectType") val payForObjectType: Int?,
    @SerializedName("AdditionalProducts") val additionalProducts: List<AdditionalProductRequestDTO>?
)
