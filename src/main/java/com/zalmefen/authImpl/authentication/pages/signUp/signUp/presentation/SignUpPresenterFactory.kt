/*
 * Builds a SignUpPresenter for a given SignUpFragment instance.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment

interface SignUpPresenterFactory {

    fun create(fragment: SignUpFragment): SignUpPresenter
}
