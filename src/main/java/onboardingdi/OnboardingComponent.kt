/*
 * Builds the onboarding page's objects once per component. One UnitReducer is shared by the
 * presenter and by every view model factory handed out. The presenter runs in the app's dispatcher
 * plus the module's job. inject gives the fragment that single presenter, and Factory holds the
 * parent so a page passes only its module.
 */
package onboardingdi

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android.OnboardingFragment
import com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android.OnboardingFragmentMembersInjector
import di.VerificationComponent
import kotlinx.coroutines.Job
import onboardingpresentation.OnboardingPresenter
import onboardingpresentation.OnboardingViewModel
import updater.UnitReducer

/** The onboarding page's job. */
class OnboardingModule(val scope: Job)

/**
 * The simplified verification's onboarding page graph.
 */
class OnboardingComponent(parent: VerificationComponent, module: OnboardingModule) {
    private val reducer = UnitReducer()
    /**
     * Adding module.scope to the context puts the presenter's coroutines under that job, so
     * cancelling the job stops them.
     */
    private val controller = OnboardingPresenter(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.scope, reducer,
        parent.router(VerificationEffect.Onboarding), parent.analytics
    )

    fun inject(fragment: OnboardingFragment) {
        OnboardingFragmentMembersInjector.injectController(fragment, controller)
    }

    /**
     * Each call makes a new factory, but every one wraps the same reducer that the presenter uses.
     */
    fun viewModelFactory() = OnboardingViewModel.Factory(reducer)

    class Factory(private val parent: VerificationComponent) {
        fun create(module: OnboardingModule) = OnboardingComponent(parent, module)
    }
}
