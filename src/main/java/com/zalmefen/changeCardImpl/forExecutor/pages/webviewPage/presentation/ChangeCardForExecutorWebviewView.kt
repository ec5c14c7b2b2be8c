/*
 * The one display call the presenter uses to toggle progress.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation

interface ChangeCardForExecutorWebviewView {

    fun setProgressVisible(
        isVisible: Boolean
    )
}
