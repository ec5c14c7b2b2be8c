/*
 * Body that mobilePayment posts: an amount, a service code, a token and transaction id, an
 * optional target object and optional additional products, answered by MobilePaymentResponseDTO.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class MobilePaymentRequestDTO(

    @SerializedName("Amount")
    val amount: Int,

    @SerializedName("Object")
    val paymentObject: PaymentObject?,

    @SerializedName("PaymentServiceParameters")
    val params: PaymentServiceParameters,

    @SerializedName("PaymentServiceCode")
    val serviceCode: Int,

    @SerializedName("AdditionalProducts")
    val additionalProducts: List<AdditionalProductRequestDTO>?

) {

    /**
     * Gson writes these two values as an object keyed "1" and "2".
     */
    data class PaymentServiceParameters(

        @SerializedName("1")
        val token: String,

        @SerializedName("2")
        val transactionId: String

    )

    data class PaymentObject(

        @SerializedName("id")
        val objectId: Long,

        @SerializedName("type")
        val objectType: Int

    )

}
