/*
 * Rendering contract that the presenter drives. Each setter changes one widget's text, visibility
 * or state. Card pairs the display text, taken from the bound card's tail, with its card system.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.presentation

import com.zalmefen.types.BankCardSystem

internal interface GarvaZaView {

    fun showProgress(isProgress: Boolean)

    fun setLoading(isVisible: Boolean)

    fun setSubtitle(subtitleText: String)

    fun setSubtitleVisible(isVisible: Boolean)

    fun setCardVisible(isVisible: Boolean)

    fun setSwitchState(isEnabled: Boolean, animate: Boolean)

    fun showCard(card: Card)

    fun setDataText(text: String)

    fun setPriceText(text: String)

    fun setPriceVisible(isVisible: Boolean)

    fun setNextPaymentText(text: String)

    fun setTariffName(tariffName: String)

    data class Card(
        val text: String,
        val cardSystem: BankCardSystem
    )
}
