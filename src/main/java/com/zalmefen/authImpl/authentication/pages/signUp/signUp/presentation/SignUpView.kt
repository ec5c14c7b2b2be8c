/*
 * Display contract the sign-up presenter drives: one boolean setter per provider button, plus the
 * socials title and the progress indicator.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

interface SignUpView {

    fun setMailVisible(isVisible: Boolean)

    fun setPlatformVisible(isVisible: Boolean)

    fun setFacebookVisible(isVisible: Boolean)

    fun setVkVisible(isVisible: Boolean)

    fun setSocialsTitleVisible(isVisible: Boolean)

    fun setOkVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun setTinkoffVisible(isVisible: Boolean)
}
