/*
 * Contract for paying for an object with card details. The outcome is one of four PaymentResult
 * cases.
 */
package cardPayment

import errors2.NetworkError

/**
 * All card fields are passed as strings. The paid object is identified by an id and a numeric
 * type.
 */
interface PaymentRepository {

    /**
     * Оплачивает объект данными платежной карты
     */
    suspend fun pay(
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId: Long,
        payForObjectType: Int,
    ): PaymentResult

    /**
     * The class is sealed, so a when over the result can be exhaustive. Callers must handle a
     * network error, a text message failure, success with an order id, or a 3-D Secure step.
     */
    sealed class PaymentResult {
        /**
         * The toString labels differ from the class names, for example "Error" here and
         * "NeedThreeDs" below, so logs show the labels.
         */
        data class NetworkFailure(val networkError: NetworkError) : PaymentResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }

        data class MessageFailure(val message: String) : PaymentResult() {
            override fun toString(): String = "MessageError(message=$message)"
        }

        data class PaymentSuccess(val orderId: Long) : PaymentResult() {
            override fun toString(): String = "Success(orderId=$orderId)"
        }

        /**
         * Carries the order id together with a url and body for the check, plus separate success
         * and fail URLs.
         */
        data class ThreeDsRequired(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String,
        ) : PaymentResult() {
            override fun toString(): String =
                "NeedThreeDs(orderId=$orderId, url=$url, body=$body, successUrl=$successUrl, failUrl=$failUrl)"
        }
    }
}
