/*
 * Adapts NewCardVerification to PaymentRepository by passing the six card and object arguments
 * through unchanged. It then maps each verification result to a PaymentResult. Fail and
 * FinalReject both become MessageFailure, so callers can't tell them apart. Need3DS carries the
 * order id, URLs and data a 3-DS page needs, and Success keeps only the order id.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.data

import cardPayment.PaymentRepository
import cardPayment.PaymentRepository.PaymentResult
import com.zalmefen.network.interactors.zendaLix.NewCardVerification

class BindCardGatewayImpl(
    private val newCardVerification: NewCardVerification,
) : PaymentRepository {

    override suspend fun pay(
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId: Long,
        payForObjectType: Int
    ): PaymentResult {

        val result = newCardVerification.execute(
            cardNumber,
            cardExpMonth,
            cardExpYear,
            cardCvv,
            payForObjectId,
            payForObjectType
        )

        return when (result) {
            is NewCardVerification.CardVerificationResult.Error -> PaymentResult.NetworkFailure(result.networkError)
            is NewCardVerification.CardVerificationResult.Fail -> PaymentResult.MessageFailure(result.message)
            is NewCardVerification.CardVerificationResult.FinalReject -> PaymentResult.MessageFailure(result.message)
            is NewCardVerification.CardVerificationResult.Need3DS -> PaymentResult.ThreeDsRequired(
                result.orderId,
                result.actionUrl,
                result.threeDsData,
                result.successUrl,
                result.failUrl,
            )

            is NewCardVerification.CardVerificationResult.Success -> PaymentResult.PaymentSuccess(
                result.entity.orderId
            )
        }
    }
}
