/*
 * Lists the one-shot actions the controller sends to the view. Failure comes only from
 * showFailure, and NeedThreeDs carries the gateway's bank page URL, body and return URLs.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.presentation

import actions.ViewAction

sealed class BoundCardPaymentResult : ViewAction {
    data class Success(val orderId: Long) : BoundCardPaymentResult()
    data object Failure : BoundCardPaymentResult()
    data object InvalidCard : BoundCardPaymentResult()
    data class NeedThreeDs(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String
    ) : BoundCardPaymentResult()
}
