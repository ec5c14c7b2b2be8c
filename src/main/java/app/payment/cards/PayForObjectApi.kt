/*
 * Declares a suspend call that pays for an object with a card UUID and CVV, plus optional
 * insurance, returning one sealed PaymentResult.
 */
package app.payment.cards

import errors2.NetworkError

interface PayForObjectApi {

    suspend fun pay(
        amount: String,
        cardUuid: String,
        cardCvv: String,
        payForObjectId: String,
        payForObjectType: String,
        insuranceId: Long?,
        insuranceType: Int?,
    ): PaymentResult

    sealed class PaymentResult {

        data object ClientNetworkError : PaymentResult()

        data class Error(val networkError: NetworkError) : PaymentResult()

        data object InvalidCardNetworkError : PaymentResult()

        /**
         * Returned when the payment needs a 3-D Secure step, whose redirect URL, body and success
         * and fail URLs it carries.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String,
        ) : PaymentResult()

        data class Success(val orderId: Long) : PaymentResult()
    }
}
