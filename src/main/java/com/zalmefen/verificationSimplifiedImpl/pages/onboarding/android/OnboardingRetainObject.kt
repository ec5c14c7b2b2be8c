/*
 * Keeps the onboarding DI component inside an AndroidX ViewModel, and passes the module a job that
 * ends when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import onboardingdi.OnboardingComponent
import onboardingdi.OnboardingModule
import di.VerificationComponent

class OnboardingRetainObject(private val verificationComponent: VerificationComponent) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * The component is built once, on first access. Every fragment that gets this object back from
     * the provider shares the same component and job.
     */
    val component: OnboardingComponent by lazy {
        verificationComponent.onboardingComponentFactory().create(OnboardingModule(scope))
    }

    override fun onCleared() {
        // Cancels the job given to OnboardingModule, and with it any coroutines that are its
        // children.
        scope.cancel()
        super.onCleared()
    }

    companion object Factory {
        fun createFactory(verificationComponent: VerificationComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored. Any requested class receives an OnboardingRetainObject
                 * through an unchecked cast.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    OnboardingRetainObject(verificationComponent) as T
            }
        }
    }
}
