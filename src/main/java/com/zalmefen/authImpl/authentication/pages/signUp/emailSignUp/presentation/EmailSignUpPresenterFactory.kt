/*
 * Builds an EmailSignUpPresenter bound to the given email sign-up fragment.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragment

interface EmailSignUpPresenterFactory {
    fun createPresenter(fragment: EmailSignUpFragment): EmailSignUpPresenter
}
