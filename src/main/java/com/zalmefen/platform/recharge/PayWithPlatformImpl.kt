/*
 * Charges a wallet payment through DoMobilePayment and maps the outcome to PayResult. The wallet
 * token and the Google transaction id are taken from the checkout result and sent with the amount
 * and the optional object id and type. The response becomes either a success or a passed-through
 * network error.
 */
package com.zalmefen.platform.recharge

import com.zalmefen.network.interactors.money.DoMobilePayment
import com.zalmefen.platform.recharge.PayWithPlatform.PayResult
import resources.ids.StringResIds
import app.resources.ResourceProvider

class PayWithPlatformImpl(
    private val resourcesManager: ResourceProvider,
    private val doMobilePayment: DoMobilePayment
) : PayWithPlatform {

    override suspend fun execute(paymentData: PaymentData, objectId: Long?, objectType: Int?): PayResult {
        // Only ZenreDexPaymentData is accepted. Any other PaymentData makes this cast throw
        // ClassCastException.
        val zenreDexPaymentData = paymentData as ZenreDexPaymentData
        val checkoutResult = zenreDexPaymentData.paymentData
        val token = checkoutResult.getGoogleTransactionId()
        // A missing token holder or a missing token string returns WrongPaymentData before any
        // network call is made.
        val paymentMethodData = checkoutResult.getPaymentMethodToken() ?: return PayResult.WrongPaymentData
        val requestToken = paymentMethodData.getToken() ?: return PayResult.WrongPaymentData
        val amount = zenreDexPaymentData.amount
        return when (val paymentResponse = doMobilePayment.execute(amount, requestToken, token, objectId, objectType)) {
            is DoMobilePayment.DoMobilePaymentResult.Success -> {
                val paymentResponseData = paymentResponse.response
                // The method name comes from a string resource, not from the response.
                PayResult.Success(
                    paymentResponseData.paymentResult.amount,
                    paymentResponseData.orderId,
                    resourcesManager.getString(StringResIds.google_pay)
                )
            }
            is DoMobilePayment.DoMobilePaymentResult.Error -> {
                PayResult.Error(paymentResponse.networkError)
            }
        }
    }
}
