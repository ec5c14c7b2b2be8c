/*
 * Called by the presenter to show or hide the loading frame.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation

interface WebAuthView {
    fun showProgress(isVisible: Boolean)
}
