/*
 * Declares a suspending card payment whose result is a sealed set of outcomes. It can succeed with
 * an order id, wrap a NetworkError, ask for a NeedThreeDs step carrying a url, body, success url
 * and fail url, or fail as a client network error or an invalid card.
 */
package app.payment.card

import errors2.NetworkError

interface CardPayment {

    sealed class PayResult {
        data class Success(
            val orderId: Long
        ) : PayResult()
        data class Error(val networkError: NetworkError) :
            PayResult()

        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : PayResult()

        data object ClientNetworkError : PayResult()
        data object InvalidCardNetworkError : PayResult()
    }

    /**
     * The amount is passed as text, and the object, type and insurance arguments are nullable, so
     * they are optional.
     */
    suspend fun pay(
        amount: String,
        cardUuid: String,
        cardCvv: String,
        payForObjectId: String?,
        payForObjectType: String?,
        insuranceId: Long?,
        insuranceType: Int?
    ): PayResult
}
