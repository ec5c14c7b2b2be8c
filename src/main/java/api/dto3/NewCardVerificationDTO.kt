/*
 * Payload of newCardVerification inside ApiResponse2: paymentCode and orderId are non-null, while
 * message, threeDsData and both URLs may be null.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class NewCardVerificationDTO(
    @SerializedName("PaymentCode") val paymentCode: Int,
    @SerializedName("OrderId") val orderId: Long,
    @SerializedName("Message") val message: String?,
    @SerializedName("ThreedsData") val threeDsData: String?,
    @SerializedName("SuccessUrl") val successUrl: String?,
    @SerializedName("FailUrl") val failUrl: String?
)
