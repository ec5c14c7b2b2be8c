/*
 * Gson model that rebill and authorize return inside ApiResponse2: a payment code, the charged
 * amount, threeDsData with success and fail URLs, and the order id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CardPaymentResultDTO(
    @SerializedName("PaymentCode") var paymentResultCode: Int = 0,
    @SerializedName("Result") var result: ResultDTO? = null,
    @SerializedName("ThreedsData") var threeDsData: String? = null,
    @SerializedName("SuccessUrl") var successUrl: String? = null,
    @SerializedName("FailUrl") var failUrl: String? = null,
    @SerializedName("OrderId") var orderId: Long = 0
) {

    data class ResultDTO(
        @SerializedName("Amount") var amount: Int = 0
    )
}
