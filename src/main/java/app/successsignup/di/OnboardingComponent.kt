package app.successsignup.di

import app.di2.AppComponent
import app.onboarding.SuccessSignUpOnboardingFactory
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingFragment

/**
 * The graph of the onboarding shown after sign-up: built from the screen's module (its job) and the
 * app component; injects the fragment's controller and gives the factory of its store.
 */
interface OnboardingComponent {

    fun getRouter(): SuccessSignUpOnboardingFactory

    fun inject(fragment: SuccessSignUpOnboardingFragment)

    interface Factory {
        fun create(successSignUpModule: SuccessSignUpModule, appComponent: AppComponent): OnboardingComponent
    }
}
