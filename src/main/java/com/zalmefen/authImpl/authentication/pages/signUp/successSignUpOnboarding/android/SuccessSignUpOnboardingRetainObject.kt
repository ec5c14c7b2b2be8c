/*
 * Keeps the sign-up onboarding DI component in a ViewModel so it survives configuration changes.
 * The component is built lazily from AuthComponent on first access and is given a SupervisorJob
 * that is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.successSignUpOnboarding.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import authdi.AuthComponent
import kotlinx.coroutines.SupervisorJob
import signuponboardingdi.SuccessSignUpOnboardingComponent
import signuponboardingdi.SuccessSignUpOnboardingModule

class SuccessSignUpOnboardingRetainObject(
    private val authComponent: AuthComponent
) : ViewModel() {

    companion object {
        fun createFactory(
            authComponent: AuthComponent
        ) = object : ViewModelProvider.Factory {

            // Ignores modelClass and always builds this type, so the factory serves only requests
            // for SuccessSignUpOnboardingRetainObject.
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                SuccessSignUpOnboardingRetainObject(authComponent) as T

        }
    }

    private val job = SupervisorJob()

    val component: SuccessSignUpOnboardingComponent by lazy {
        authComponent.successSignUpOnboardingComponentFactory()
            .create(SuccessSignUpOnboardingModule(job))
    }

    /**
     * Cancelling the job stops work launched under it once the owner is gone for good rather than
     * just recreated.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
