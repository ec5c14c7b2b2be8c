/*
 * Adapts a payment with a newly entered card to the PaymentRepository contract. pay passes every
 * argument unchanged to PayWithNewCard.execute, then maps each Result2 case onto the matching
 * PaymentResult case. The class keeps no state between calls.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.data

import com.zalmefen.network.interactors.money.PayWithNewCard
import payment.PaymentRepository
import app.resources.ResourceProvider

class CardPaymentGatewayImpl(
    private val payWithNewCard: PayWithNewCard,
    private val resourcesManager: ResourceProvider
) : PaymentRepository {

    override suspend fun pay(
        amount: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId: String,
        payForObjectType: String,
        insuranceId: Long?,
        insuranceType: Int?
    ): PaymentRepository.PaymentResult {

        // Suspends until the interactor returns. Amount, card and insurance fields go through as
        // given, with no checks here, and the nullable insurance fields may stay null.
        val result = payWithNewCard.execute(
            amount = amount,
            cardNumber = cardNumber,
            cardExpMonth = cardExpMonth,
            cardExpYear = cardExpYear,
            cardCvv = cardCvv,
            payForObjectId = payForObjectId,
            payForObjectType = payForObjectType,
            insuranceId = insuranceId,
            insuranceType = insuranceType
        )

        // Because this when is used as an expression, it must be exhaustive over Result2. The two
        // network-error cases carry no data. NeedThreeDs copies the order id, url, body and both
        // result URLs for the three-D step.
        return when (result) {
            is PayWithNewCard.Result2.Success -> PaymentRepository.PaymentResult.Success(result.orderId)
            is PayWithNewCard.Result2.NeedThreeDs ->  PaymentRepository.PaymentResult.NeedThreeDs(
                orderId = result.orderId,
                url = result.url,
                body = result.body,
                successUrl = result.successUrl,
                failUrl = result.failUrl
            )
            is PayWithNewCard.Result2.InvalidCardNetworkError -> PaymentRepository.PaymentResult.InvalidCardNetworkError
            is PayWithNewCard.Result2.ClientNetworkError -> PaymentRepository.PaymentResult.ClientNetworkError
            is PayWithNewCard.Result2.Error -> PaymentRepository.PaymentResult.Error(result.networkError)
        }
    }
}
