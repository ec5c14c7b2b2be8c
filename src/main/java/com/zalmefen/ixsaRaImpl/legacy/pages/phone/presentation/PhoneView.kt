/*
 * Display operations the phone page renderer calls to show the stored phone state.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation

interface PhoneView {

    fun setPhoneNumber(number: String)
    fun setPhoneEditable(isPhoneEditable: Boolean)
    fun showPhoneError(hasPhoneError: Boolean)
}
