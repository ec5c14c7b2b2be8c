/*
 * Declares how a presenter is built for the additional-info sign-up fragment.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragment

interface AdditionalInfoSignUpPresenterFactory {
    fun createPresenter(fragment: AdditionalInfoSignUpFragment): AdditionalInfoSignUpPresenter
}
