/*
 * Creates the presenter for a given fragment; the fragment calls it from initPresenter, passing
 * itself.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment

interface ChangeCardForExecutorWebviewPresenterFactory {

    fun createPresenter(
        fragment: ChangeCardForExecutorWebviewFragment
    ): ChangeCardForExecutorWebviewPresenter
}
