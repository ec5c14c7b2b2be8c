package app.cardpayment.cardlist

import com.zalmefen.cardpaymentImpl.types.BankCard

/**
 * The account's saved cards that the card payment loaded and hands to its card list page's graph,
 * which turns them into the page's init info.
 */
data class PaymentCardList(val cards: List<BankCard>)
