/*
 * Sets out what the payment screen can display: visibility switches for the progress, the content
 * and the main button, setters for the texts, and showBankCard. That method takes the Serializable
 * BankCard value, which holds a card system, a number mask and an id.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation

import com.zalmefen.types.BankCardSystem
import java.io.Serializable

interface CaldeVoView {

    fun setProgressVisible(isVisible: Boolean)

    fun setMainButtonVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setMainButtonText(text: String)

    fun setSubtitle(text: String)

    fun showBankCard(bankCard: BankCard)

    data class BankCard(
        val system: BankCardSystem,
        val numberMask: String,
        val bankCardId: Long,
    ) : Serializable
}
