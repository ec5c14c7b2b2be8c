/*
 * Builds the presenter for a given WebAuthFragment, which serves as its view.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation

import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragment

internal interface WebAuthPresenterFactory {
    fun createPresenter(view: WebAuthFragment): WebAuthPresenter
}
