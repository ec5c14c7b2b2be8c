/*
 * View side of card binding: progress, per-field validity, card-system icon and security code
 * type, all set by BindNewCardPresenter.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.presentation

interface BindNewCardView {
    fun setProgressVisible(isVisible: Boolean)
    fun setExpiryValid(isExpirationValid: Boolean)
    fun setCvcValid(isSecureCodeValid: Boolean)
    fun setCardIcon(bankCardIconResourceId: Int)
    fun setNumberValid(isCardNumberValid: Boolean)
    fun setSecurityCodeType(securityCodeType: String)
}
