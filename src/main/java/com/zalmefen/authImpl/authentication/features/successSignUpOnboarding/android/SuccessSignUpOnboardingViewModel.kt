/*
 * Retained holder for the onboarding Dagger component. The component is built on first access from
 * a module wrapping a SupervisorJob, together with the app component. onCleared cancels that job
 * when the owning fragment is finally destroyed.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.successsignup.di.DaggerOnboardingComponent
import app.successsignup.di.OnboardingComponent
import app.successsignup.di.SuccessSignUpModule
import kotlinx.coroutines.SupervisorJob

internal class SuccessSignUpOnboardingViewModel : ViewModel() {

    private val scope = SupervisorJob()

    val component: OnboardingComponent by lazy {
        DaggerOnboardingComponent.factory().create(SuccessSignUpModule(scope), AppComponent.get())
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
