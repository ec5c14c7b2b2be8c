package app.successsignup.di

import analytics.core.EventHandler
import app.idleState.IdleStateReducer
import app.onboarding.OnboardingController
import app.onboarding.SuccessSignUpOnboardingFactory
import app.onboarding.SuccessSignUpOnboardingStore
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Holds the onboarding screen's job: the controller runs on the app's dispatcher under it. The
 * screen has no data of its own, so its state is the idle one.
 */
class SuccessSignUpModule(private val job: Job) {

    fun provideSettings(): IdleStateReducer = IdleStateReducer()

    fun provideSuccessSignUpPresenter(
        controller: BaseControllerDependencies,
        settings: IdleStateReducer,
        os: CachedThreadPoolDispatcher,
        data: EventHandler,
    ): OnboardingController = OnboardingController(
        baseControllerDependencies = controller,
        defaultCoroutineContext = os + job,
        updater = settings,
        analyticsManager = data,
    )

    /**
     * Keeps only the reducer and makes a store for each fragment passed in.
     */
    fun provideOnboardingRouter(settings: IdleStateReducer): SuccessSignUpOnboardingFactory =
        object : SuccessSignUpOnboardingFactory {
            override fun createStore(fragment: SuccessSignUpOnboardingFragment): SuccessSignUpOnboardingStore =
                SuccessSignUpOnboardingStore(settings, fragment)
        }
}
