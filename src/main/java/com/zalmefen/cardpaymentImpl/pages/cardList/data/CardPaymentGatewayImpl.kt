/*
 * Pays with a bound card and turns the interactor's outcome into a PayForObjectApi.PaymentResult.
 * Each of the five Result2 kinds maps to one PaymentResult case, and every branch calls the error
 * reporter once: success and 3-D Secure report null, while failures report a message.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data

import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.PurchaseErrorReporter
import com.zalmefen.network.interactors.money.PayWithBoundCard
import errors2.NetworkErrorMapper
import app.payment.cards.PayForObjectApi
import app.resources.ResourceProvider

class CardPaymentGatewayImpl(
    private val payWithBoundCard: PayWithBoundCard,
    private val resourcesManager: ResourceProvider,
    private val analyticEventHandler: PurchaseErrorReporter
) : PayForObjectApi {

    override suspend fun pay(
        amount: String,
        cardUuid: String,
        cardCvv: String,
        payForObjectId: String,
        payForObjectType: String,
        insuranceId: Long?,
        insuranceType: Int?
    ): PayForObjectApi.PaymentResult {
        // All seven arguments are passed to the interactor unchanged and in the same order.
        return when (val result =
            payWithBoundCard.execute(amount, cardUuid, cardCvv, payForObjectId, payForObjectType, insuranceId, insuranceType)) {
            is PayWithBoundCard.Result2.Success -> {
                // Reporting null means the reporter is called on every payment attempt, including
                // the ones that do not fail.
                analyticEventHandler.reportError(null)
                PayForObjectApi.PaymentResult.Success(orderId = result.orderId)
            }

            is PayWithBoundCard.Result2.NeedThreeDs -> {
                analyticEventHandler.reportError(null)
                // The order id, redirect url, body and both outcome URLs are copied one to one for
                // the caller.
                PayForObjectApi.PaymentResult.NeedThreeDs(
                    orderId = result.orderId,
                    url = result.url,
                    body = result.body,
                    successUrl = result.successUrl,
                    failUrl = result.failUrl
                )
            }

            is PayWithBoundCard.Result2.InvalidCardNetworkError -> {
                analyticEventHandler.reportError(result.message)
                PayForObjectApi.PaymentResult.InvalidCardNetworkError
            }

            is PayWithBoundCard.Result2.ClientNetworkError -> {
                analyticEventHandler.reportError(result.message)
                PayForObjectApi.PaymentResult.ClientNetworkError
            }

            is PayWithBoundCard.Result2.Error -> {
                // Only this branch builds the reported message itself, through NetworkErrorMapper
                // and the resource provider. The raw networkError is still passed on in the
                // result.
                analyticEventHandler.reportError(NetworkErrorMapper.map(result.networkError, resourcesManager))
                PayForObjectApi.PaymentResult.Error(result.networkError)
            }
        }
    }
}
