package cards

import com.zalmefen.types.BankCardSystem

/**
 * The card payment's stored list of the account's saved cards (the card list page's
 * `CardRepository`), one entry a card as the page's init info gives it.
 */
data class CardList(val cards: List<Card>) {

    /**
     * `isSecureCodeNecessary`: the card is paid on the bound card page, where its security code is
     * entered; otherwise it is charged at once.
     */
    data class Card(
        val uuid: String,
        val cardSystem: BankCardSystem,
        val numberTail: String,
        val isSecureCodeNecessary: Boolean
    )
}
