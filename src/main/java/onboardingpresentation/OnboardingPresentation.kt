package onboardingpresentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import presentation.observer.ReducerObserver
import updater.UnitReducer
import kotlin.coroutines.CoroutineContext

/**
 * The simplified verification's onboarding page.
 */
interface OnboardingView : LifecycleOwner

/**
 * The onboarding page's controller: its button goes on to the next page; a back press is tracked
 * as a skipped step and goes through, as the Compose onboarding page does.
 */
class OnboardingPresenter(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UnitReducer,
    private val router: verificationNavigation.Router,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) verificationAnalytics.trackOnboardingFinished()
    }

    fun onActionButtonClick() {
        verificationAnalytics.startOnboardingStep()
        router.openNextStep()
    }

    fun onBackPressed(): Boolean {
        verificationAnalytics.trackWelcomeStep()
        return false
    }
}

/**
 * Observes the onboarding page's (empty) state for its lifecycle.
 */
class OnboardingViewModel(reducer: UnitReducer, view: OnboardingView) : ReducerObserver<Unit>(reducer, view) {

    class Factory(private val reducer: UnitReducer) {
        fun create(view: OnboardingView) = OnboardingViewModel(reducer, view)
    }
}
