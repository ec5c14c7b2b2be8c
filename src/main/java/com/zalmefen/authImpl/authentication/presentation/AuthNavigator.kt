/*
 * Navigation contract for the auth flow. Callers use it to request the disabled-account notice,
 * email sign-in or sign-up, extra sign-up details or the post-sign-up step, or to close the
 * current screen.
 */
package com.zalmefen.authImpl.authentication.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest

interface AuthNavigator {

    fun showDisabledAccount(
        userName: String,
        lastActivity: String
    )

    fun showSuccessSignUpScreen()

    fun showAdditionalInfoSignUp(additionalInfoSignUpRequest : AdditionalInfoSignUpRequest)

    fun showEmailSignInScreen(request: SignInRequest)

    fun showEmailSignUp()

    fun closeCurrentScreen()
}
