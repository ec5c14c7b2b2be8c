/*
 * Reports a card payment outcome: failure alone, or success with the original request and order
 * id.
 */
package com.zalmefen.cardpayment

import com.zalmefen.navigation.results.ActivityResult

sealed class CardPaymentResult : ActivityResult {

  data object Failure : CardPaymentResult()

  data class Success(val request: CardPaymentRequest, val orderId: Long) : CardPaymentResult()
}
