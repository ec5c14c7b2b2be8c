package com.zalmefen.ixsaRaImpl.pages.phone.presentation

/**
 * The root wizard's phone page, drawn by PhonePresenter on each stored phone.
 */
interface PhoneView {

    fun setTitle(text: String)

    fun setPhoneError(hasPhoneError: Boolean)

    fun setPhone(number: String)

    fun setPhoneEditable(isPhoneEditable: Boolean)
}
