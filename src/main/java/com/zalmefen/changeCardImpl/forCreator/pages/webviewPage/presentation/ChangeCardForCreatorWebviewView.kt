/*
 * View contract the presenter uses to toggle the progress indicator.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation

interface ChangeCardForCreatorWebviewView {

    fun setProgressVisible(isVisible: Boolean)
}
