/*
 * Response of mobilePayment: a payment code, a MobilePaymentResultDTO and the order id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class MobilePaymentResponseDTO(
    @SerializedName("PaymentCode") var paymentCode: Int = 0,
    @SerializedName("Result") var paymentResult: MobilePaymentResultDTO,
    @SerializedName("OrderId") var orderId: Long = 0L
)
