/*
 * Declares the calls a screen implements to set its texts, show or hide the main button, progress,
 * content and card, and display a chosen bank card.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation

import com.zalmefen.types.BankCardSystem
import java.io.Serializable

interface ChooseSbrExecutorView {
    fun setTitle(msg: String)
    fun setSubtitle(msg: String)
    fun setPrice(msg: String)
    fun setErrorText(msg: String)
    fun setWarningText(msg: String)
    fun setHint(msg: String)
    fun setDescription(msg: String)
    fun setButtonText(msg: String)
    fun setMainButtonVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setContentVisible(visible: Boolean)
    fun setCardVisible(visible: Boolean)
    fun setCardText(msg: String)
    fun showBankCard(card: BankCard)

    /**
     * Holds the card system, masked number and id of the card to display, and implements
     * Serializable.
     */
    data class BankCard(
        val system: BankCardSystem,
        val numberMask: String,
        val bankCardId: Long
    ) : Serializable
}
