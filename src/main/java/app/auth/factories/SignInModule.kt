/*
 * Creates the sign-in screen's analytics wrapper, reducer, controller and presenter factory for
 * one sign-in request and one coroutine Job fixed at construction. The reducer is shared across
 * the two sides: the controller gets it as uiUpdater and each presenter gets it as reducer, so
 * both need the same instance to work on one state. The controller also takes the SignInAnalytics
 * built here, while the presenter factory builds a presenter per fragment when asked.
 */
package app.auth.factories

import android.content.Context
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import analytics.core.EventHandler
import app.resources.ResourceProvider
import app.session.SessionLoader
import featuring.FeaturingManager
import push.PushPermissionManager
import profile.GetCurrentProfile
import kotlinx.coroutines.Job

/**
 * Both constructor values are captured once: the job goes into every controller's coroutine
 * context, and the request is handed to the controller directly rather than arriving as a
 * parameter.
 */
class SignInModule(private val job: Job, private val request: SignInRequest) {

    /**
     * Wraps the event handler; the controller receives this wrapper and, separately, the same
     * handler type as analyticsManager.
     */
    fun createSignInAnalytics(analyticsManager: EventHandler): SignInAnalytics = SignInAnalytics(analyticsManager)

    /**
     * The default context pairs the module's job with the IO dispatcher, so coroutines the
     * controller starts in it run on that dispatcher as children of the job. navigationAction is
     * nullable and forwarded as is, and named arguments keep this parameter order independent of
     * the constructor's.
     */
    fun createSignInController(
        controllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SignInReducer,
        signInAnalytics: SignInAnalytics,
        navigationAction: NavigationAction?,
        authRouter: AuthNavigator,
        userComponentInitializer: SessionLoader,
        authWithOk: AuthWithOk,
        authWithFb: AuthWithFb,
        authWithPlatform: AuthWithPlatform,
        authWithVk: AuthWithVk,
        getPlatformAuthAnalyticType: SocialAuthProvider,
        getRestoreVerificationInfo: GetRestoreVerificationInfo,
        analyticsManager: EventHandler,
        authWithTinkoff: AuthWithTinkoff,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager,
        authWithMailRu: AuthWithMailRu
    ): SignInController =
        SignInController(
            defaultCoroutineContext = job + ioCoroutineDispatcher,
            uiUpdater = reducer,
            baseControllerDependencies = controllerDependencies,
            navigationAction = navigationAction,
            signInAnalytics = signInAnalytics,
            userComponentInitializer = userComponentInitializer,
            authRouter = authRouter,
            authWithOk = authWithOk,
            authWithFb = authWithFb,
            authWithVk = authWithVk,
            authWithMailRu = authWithMailRu,
            authWithPlatform = authWithPlatform,
            authWithTinkoff = authWithTinkoff,
            getPlatformAuthAnalyticType = getPlatformAuthAnalyticType,
            getRestoreVerificationInfo = getRestoreVerificationInfo,
            request = request,
            analyticsManager = analyticsManager,
            getCurrentProfile = getCurrentProfile,
            pushPermissionManager = pushPermissionManager
        )

    /**
     * Returns a factory that captures the reducer and resource provider; each create call builds a
     * new presenter with the fragment as both lifecycle owner and view.
     */
    fun createSignInViewFactory(reducer: SignInReducer, resourcesManager: ResourceProvider): SignInPresenterFactory {
        return object : SignInPresenterFactory {
            override fun create(fragment: SignInFragment) = SignInPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager
            )
        }
    }

    /**
     * Makes a new reducer on each call from the featuring manager and Android context; nothing
     * caches it, so the controller and presenters share it only when the caller reuses one result.
     */
    fun createSignInReducer(featuringManager: FeaturingManager, context: Context): SignInReducer =
        SignInReducer(
            featuringManager = featuringManager,
            context = context
        )

}
