/*
 * The contract the presenter drives to draw the new-card screen: texts, per-field validity flags,
 * the amount, a drawable icon id, the security-code type and progress visibility.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.presentation

interface NewCardView {
    fun showProgress(isVisible: Boolean)
    fun setTitle(title: String)
    fun setCardNumber(title: String)
    fun setExpirationDate(description: String)
    fun setCvvValid(isValid: Boolean)
    fun setAmount(amount: Long)
    fun setCardIcon(icon: Int)
    fun setNumberValid(isValid: Boolean)
    fun setExpirationDateValid(isValid: Boolean)
    fun setSecurityCodeType(type: String)
}
