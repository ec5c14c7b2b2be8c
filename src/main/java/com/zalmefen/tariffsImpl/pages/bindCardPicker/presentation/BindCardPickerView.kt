package com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation

import com.zalmefen.types.BankCardSystem

/**
 * The card picker page as its presenter drives it: the progress and the account's bound cards,
 * each as its id, its tail (already formatted) and its payment system. Written from its callers
 * (BindCardPickerPresenter, BindCardPickerFragment, CardsAdapter).
 */
interface BindCardPickerView {
    fun showProgress(visible: Boolean)

    fun showCards(list: List<CardItem>)

    data class CardItem(
        val cardId: String,
        val cardTail: String,
        val cardSystem: BankCardSystem
    )
}
