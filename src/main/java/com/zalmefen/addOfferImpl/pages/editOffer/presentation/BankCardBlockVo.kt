/*
 * Describes the offer editor's bank card block: either a chosen card with its masked number, or a
 * new-card entry.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

sealed class BankCardBlockVo {
    data class SelectedCard(
        val bankCardIcon: Int,
        val cardNumber: String,
        val cardId: Long,
        val isSbrAvailable: Boolean
    ) : BankCardBlockVo()

    data object NewCard : BankCardBlockVo()
}
