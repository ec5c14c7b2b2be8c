/*
 * Builds the webview page's presenter for a given fragment. Implementations decide how the
 * reducer, lifecycle owner and view are supplied.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation

import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment

interface ChangeCardForCreatorWebviewPresenterFactory {

    fun createPresenter(fragment: ChangeCardForCreatorWebviewFragment): ChangeCardForCreatorWebviewPresenter
}
