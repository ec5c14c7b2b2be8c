package com.zalmefen.cardpaymentImpl.presentation

import actions.ViewAction
import com.zalmefen.cardpaymentImpl.types.BankCard

/**
 * The account's saved cards, sent once they are loaded: the host opens the card list, or the new
 * card page when there is none.
 */
data class CardPaymentViewState(val cards: List<BankCard>) : ViewAction
