/*
 * Body for authorize, paying with card details typed in full: the number, the holder name, the
 * expiry month and year, and the CVV. As in the rebill body, the amount and object fields are sent
 * as strings, and the payer object and additional products may be null.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class PayWithNewCardRequestDTO(
    @SerializedName("Amount") val amount: String,
    @SerializedName("CardNumber") val cardNumber: String,
    @SerializedName("CardHolderName") val cardHolderName: String,
    @SerializedName("CardExpMonth") val cardExpMonth: String,
    @SerializedName("CardExpYear") val cardExpYear: String,
    @SerializedName("CardCvv") val cardCvv: String,
    @SerializedName("ObjectType") val objectType: String,
    @SerializedName("PayForObjectId") val payForObjectId: String?,
    @SerializedName("PayForObjectType") val payForObjectType: String?,
    @SerializedName("AdditionalProducts") val additionalProducts: List<AdditionalProductRequestDTO>?
)
