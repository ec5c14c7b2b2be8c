/*
 * Creates a web sign-in presenter for a given fragment, leaving the reducer and lifecycle wiring
 * to the implementation.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragment

interface WebSignInPresenterFactory {
    fun createPresenter(
        webSignInFragment: WebSignInFragment
    ): WebSignInPresenter
}
