/*
 * Adapts the PayWithBoundCard interactor to the CardPayment contract. pay passes its arguments to
 * execute, then maps each PayWithBoundCard.Result2 case to the matching CardPayment.PayResult
 * case.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.data

import app.payment.card.CardPayment
import app.resources.ResourceProvider
import com.zalmefen.network.interactors.money.PayWithBoundCard

class CardPaymentGatewayImpl(
  private val payWithBoundCard: PayWithBoundCard,
  private val resourcesManager: ResourceProvider
) : CardPayment {
  override suspend fun pay(
    amount: String,
    cardUuid: String,
    cardCvv: String,
    payForObjectId: String?,
    payForObjectType: String?,
    insuranceId: Long?,
    insuranceType: Int?
  ): CardPayment.PayResult {
    // A null payForObjectId or payForObjectType is sent as an empty string, while a null
    // insuranceId or insuranceType is passed on as null.
    return when (
      val result = payWithBoundCard.execute(amount, cardUuid, cardCvv, payForObjectId.orEmpty(), payForObjectType.orEmpty(), insuranceId, insuranceType)
    ) {
      is PayWithBoundCard.Result2.Success -> {
        CardPayment.PayResult.Success(
          orderId = result.orderId
        )
      }
      is PayWithBoundCard.Result2.NeedThreeDs -> {
        // The order id and every 3-D Secure field (url, body, successUrl, failUrl) are copied
        // unchanged to the caller.
        CardPayment.PayResult.NeedThreeDs(
          orderId = result.orderId,
          url = result.url,
          body = result.body,
          successUrl = result.successUrl,
          failUrl = result.failUrl
        )
      }
      is PayWithBoundCard.Result2.InvalidCardNetworkError -> {
        // The two error cases that carry no data map to payload-free results. Only the generic
        // Error case keeps the networkError from the result.
        CardPayment.PayResult.InvalidCardNetworkError
      }
      is PayWithBoundCard.Result2.ClientNetworkError -> {
        CardPayment.PayResult.ClientNetworkError
      }
      is PayWithBoundCard.Result2.Error -> {
        CardPayment.PayResult.Error(result.networkError)
      }
    }
  }
}
