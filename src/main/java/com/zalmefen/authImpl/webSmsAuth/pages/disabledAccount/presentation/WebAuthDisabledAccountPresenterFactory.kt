/*
 * Builds the presenter bound to a given disabled-account fragment, hiding how its dependencies are
 * supplied.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation

import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragment

interface WebAuthDisabledAccountPresenterFactory {
    fun createPresenter(fragment: WebAuthDisabledAccountFragment): WebAuthDisabledAccountPresenter
}
