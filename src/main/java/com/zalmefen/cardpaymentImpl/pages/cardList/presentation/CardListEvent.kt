/*
 * Events the card-list controller sends to its view, each naming the next step after a card tap or
 * failure, with the data that step needs.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.presentation

import com.zalmefen.types.BankCardSystem
import actions.ViewAction

sealed class CardListEvent: ViewAction {
    data class NewCard(val amount: Int) : CardListEvent()
    data object Failure: CardListEvent()
    data object InvalidCard : CardListEvent()
    data class BoundCard(
        val paymentAmount: Int,
        val cardSystem: BankCardSystem,
        val cardNumberTail: String,
        val cardUuid: String
    ) : CardListEvent()

    /**
     * Holds the 3-DS page address and request body, plus the two return URLs that tell success
     * from failure.
     */
    data class NeedThreeDs(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String
    ) : CardListEvent()

    data class Success(
        val orderId: Long
    ) : CardListEvent()
}
