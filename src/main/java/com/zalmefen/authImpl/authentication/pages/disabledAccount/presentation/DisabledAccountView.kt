/*
 * Display operations the presenter calls: progress visibility and the formatted message.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation

interface DisabledAccountView {
    fun setProgressVisible(isVisible: Boolean)
    fun showMessage(message: String)
}
