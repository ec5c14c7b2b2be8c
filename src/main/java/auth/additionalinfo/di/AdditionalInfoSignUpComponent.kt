/*
 * Contract for the additional sign-up info screen's component, built from a single
 * AdditionalInfoSignUpModule; it injects the fragment and exposes the presenter factory.
 */
package auth.additionalinfo.di

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory

interface AdditionalInfoSignUpComponent {
    val presenterFactory: AdditionalInfoSignUpPresenterFactory
    fun inject(fragment: AdditionalInfoSignUpFragment)

    interface Factory {
        fun create(module: AdditionalInfoSignUpModule): AdditionalInfoSignUpComponent
    }
}
