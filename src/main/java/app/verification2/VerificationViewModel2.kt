/*
 * View model of the verification welcome screen. It fills its injected fields from a subcomponent
 * of VerificationComponent, reports analytics, and navigates to personal info when the user taps
 * continue. Instances are built through the factory that createFactory returns, which hands over
 * the parent component. Since the state is always Empty, the screen's only behaviour is analytics
 * and navigation.
 */
package app.verification2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import javax.inject.Inject
import verification.di.VerificationComponent
import viewmodelbinding.ScreenStateFactory

class VerificationViewModel2(parentComponent: VerificationComponent) :
    BaseComposeScreenViewModel<VerificationState2, VerificationEvent>() {

    companion object {
        fun createFactory(parentComponent: VerificationComponent): ViewModelProvider.Factory {
            return VerificationViewModelFactory(parentComponent)
        }

        private class VerificationViewModelFactory(
            private val parentComponent: VerificationComponent,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VerificationViewModel2(parentComponent) as T
            }
        }
    }

    /**
     * These fields are filled by bind in init, not by constructor injection, because the factory
     * builds the view model by hand.
     */
    @Inject
    lateinit var baseViewModelDependencies: ComposeRootDependencies

    @Inject
    override lateinit var uiStateReducer: VerificationUiStateReducer2

    @Inject
    lateinit var verificationInteractor: VerificationAnalytics

    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    /**
     * Injection must come first: the analytics call reads a lateinit field and would throw
     * UninitializedPropertyAccessException if bind had not set it yet.
     */
    init {
        parentComponent.plus(ScreenStateFactory()).bind(this)
        verificationInteractor.trackOnboardingFinished()
    }

    /**
     * Tracks the welcome step and returns false on every call.
     */
    fun skip(): Boolean {
        verificationInteractor.trackWelcomeStep()
        return false
    }

    override fun handleEvent(event: VerificationEvent) {
        when (event) {
            // The onboarding step is recorded before navigating to the personal info route.
            VerificationEvent.OnContinueClick -> {
                verificationInteractor.startOnboardingStep()
                navigateToScreen(VerificationRoutes.PersonalInfo.routeName)
            }
        }
    }
}
