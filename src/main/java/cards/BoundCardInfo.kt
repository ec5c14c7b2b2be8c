package cards

import com.zalmefen.types.BankCardSystem

/**
 * The card bound to the open tariff, as the tariffs pages cache it (BoundCardInfoRepository): the
 * card number's tail and its payment system, which the bound card page shows. Written from its
 * callers: the tariff updaters store it from the tariff's bound card, BoundCardInfoReducer reads it.
 */
data class BoundCardInfo(
    val cardTail: String,
    val bankCardSystem: BankCardSystem
)
