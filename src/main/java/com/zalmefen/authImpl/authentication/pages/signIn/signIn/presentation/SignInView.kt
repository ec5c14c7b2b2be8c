/*
 * Display contract the sign-in presenter drives: one visibility switch per screen section, plus
 * the progress indicator and button label.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation

interface SignInView {
    fun setSignUpVisible(isVisible: Boolean)
    fun setSocialVisible(isVisible: Boolean)
    fun setFooterVisible(isVisible: Boolean)
    fun setPasswordVisible(isVisible: Boolean)
    fun setEmailVisible(isVisible: Boolean)
    fun setPhoneVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setButtonText(textForButton: String)
    fun setTinkoffVisible(isVisible: Boolean)
}
