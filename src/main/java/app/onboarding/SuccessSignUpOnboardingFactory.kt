/*
 * Lets the onboarding fragment obtain a store built for that particular fragment instance.
 */
package app.onboarding

import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingFragment

interface SuccessSignUpOnboardingFactory {
    fun createStore(fragment: SuccessSignUpOnboardingFragment): SuccessSignUpOnboardingStore
}
