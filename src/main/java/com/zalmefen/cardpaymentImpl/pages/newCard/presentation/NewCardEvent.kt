/*
 * The one-off view actions the new-card screen can emit: success with an order id, a NeedThreeDs
 * redirect with its request data, an invalid card, or failure.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.presentation

import actions.ViewAction

sealed class NewCardEvent : ViewAction {
    data class NewCardSuccess(val orderId: Long) : NewCardEvent() {
        /**
         * toString drops the NewCard prefix, so logs show Success(orderId=...) rather than the
         * class name.
         */
        override fun toString(): String = "Success(orderId=$orderId)"
    }

    data class NewCardNeedThreeDs(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String,
    ) : NewCardEvent() {
        override fun toString(): String =
            "NeedThreeDs(orderId=$orderId, url=$url, body=$body, successUrl=$successUrl, failUrl=$failUrl)"
    }

    data object NewCardInvalidCard : NewCardEvent() {
        override fun toString(): String = "InvalidCard"
    }

    data object NewCardFailure : NewCardEvent() {
        override fun toString(): String = "Failure"
    }
}
