/*
 * Display contract the presenter drives: progress visibility and description text.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation

interface WebAuthDisabledAccountView {
    fun setProgressVisible(isVisible: Boolean)
    fun setDescription(description: String)
}
