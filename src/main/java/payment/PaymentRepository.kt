package payment

interface PaymentRepository {
    sealed class PaymentResult {
        data class Success(val orderId: Long) : PaymentResult()
        /**
         * Holds what a 3-D Secure step needs: the target URL, the body to send, and the URLs that
         * mark success or failure.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : PaymentResult()
        /**
         * Only Error carries a NetworkError. The two objects below carry no data.
         */
        data class Error(val networkError: errors2.NetworkError) : PaymentResult()
        data object ClientNetworkError : PaymentResult()
        data object InvalidCardNetworkError : PaymentResult()
    }
    /**
     * Card fields are passed as strings. The insurance id and type are null when no insurance
     * applies.
     */
    suspend fun pay(
        amount: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId: String, // id for the object that the payment is made for
        payForObjectType: String,
        insuranceId: Long?, // id for the object for the insurance
        insuranceType: Int?, // insurance type
    ): PaymentResult
}
