/*
 * Screen operations the presenter drives: progress visibility, plus nullable error texts for email
 * and name.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

interface EmailSignUpView {
    fun setProgressVisible(isVisible: Boolean)
    fun showEmailError(text: String?)
    fun showNameError(text: String?)
}
