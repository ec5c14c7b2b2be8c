package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

/**
 * Visibility setters are independent; the presenter sets all sign-up options on each result and
 * progress separately.
 */
interface SignUpView {

    fun setPhoneVisible(isVisible: Boolean)

    fun setGoogleVisible(isVisible: Boolean)

    fun setFacebookVisible(isVisible: Boolean)

    fun setVkVisible(isVisible: Boolean)

    fun setEmailVisible(isVisible: Boolean)

    fun setTelegramVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun setSmsVisible(isVisible: Boolean)
}
