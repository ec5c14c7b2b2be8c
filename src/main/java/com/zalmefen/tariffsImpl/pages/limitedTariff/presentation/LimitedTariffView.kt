/*
 * Display operations that LimitedTariffPresenter calls to draw the screen: texts, price, block
 * visibility, the recurrent switch, the bound card, the next payment and progress.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.presentation

import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaView

internal interface LimitedTariffView {

    fun setTitle4(text: String)

    fun setTariffName(tariffName: String)

    fun setDescription(description: String)

    fun setActionVisible(isVisible: Boolean)

    fun setPeriodText(text: String)

    fun showProgress(isProgress: Boolean)

    fun setDetailsVisible(isVisible: Boolean)

    /**
     * animate is false for Init updates, so the initial or restored state is set without motion.
     */
    fun setSwitchState(isEnabled: Boolean, animate: Boolean)

    /**
     * Reuses the card data type from GarvaZaView.
     */
    fun showCard(card: GarvaZaView.Card)

    fun setNextPaymentText(text: String)

    fun setPrice(text: String)

    fun setContentVisible(isVisible: Boolean)
}
