/*
 * Builds a SignInPresenter bound to a given sign-in fragment.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment

interface SignInPresenterFactory {
    fun create(fragment: SignInFragment): SignInPresenter
}
