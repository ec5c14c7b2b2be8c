/*
 * The display operations that can be driven on the additional-info screen: button and progress
 * visibility, field text, and per-field error flags.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

interface AdditionalInfoView {
    fun setButtonEnabled(isEnabled: Boolean)
    fun setButtonVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setName(name: String)
    fun setEmail(email: String)
    fun setNameError(isError: Boolean)
    fun setEmailError(isError: Boolean)
}
