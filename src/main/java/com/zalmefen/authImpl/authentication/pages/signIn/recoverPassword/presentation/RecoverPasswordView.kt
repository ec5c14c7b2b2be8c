/*
 * Screen operations the presenter calls: enable submit, show progress and fill the email field.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation

interface RecoverPasswordView {
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun showEmail(email: String)
}
