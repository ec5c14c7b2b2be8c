/*
 * Holds the success sign-up onboarding graph in a ViewModel. The graph is built once on first read
 * of component, from a module wrapping a supervisor job and the app dispatchers. The job is
 * cancelled on clear.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android

import androidx.lifecycle.ViewModel
import dispatchers.AppDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import onboarding.DaggerSuccessSignUpOnboardingComponent
import onboarding.SuccessSignUpOnboardingComponent
import onboarding.SuccessSignUpOnboardingModule

class SuccessSignUpOnboardingRetainObject : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    val component: SuccessSignUpOnboardingComponent by lazy {
        DaggerSuccessSignUpOnboardingComponent.factory()
            .create(
                successSignUpOnboardingModule = SuccessSignUpOnboardingModule(
                    scope = scope
                ),
                dispatcherProvider = AppDispatchers.get()
            )
    }

    override fun onCleared() {
        // The job is cancelled before the base cleanup runs, which stops any child coroutines
        // still started under it.
        scope.cancel()
        super.onCleared()
    }

    companion object
}
