/*
 * Body for rebill, paying with a saved card chosen by uuid plus its CVV; unlike
 * CreatePaymentOrderRequestDTO, every scalar value, including the amount, is sent as a string.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class PayWithBoundCardRequestDTO (
    @SerializedName("Amount") val amount: String,
    @SerializedName("Uuid") val uuid: String,
    @SerializedName("CardCvv") val cardCvv: String,
    @SerializedName("ObjectType") val objectType: String,
    @SerializedName("PayForObjectId") val payForObjectId: String?,
    @SerializedName("PayForObjectType") val payForObjectType: String?,
    @SerializedName("AdditionalProducts")val additionalProducts: List<AdditionalProductRequestDTO>?
)
