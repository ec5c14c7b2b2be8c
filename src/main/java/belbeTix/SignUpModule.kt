/*
 * Supplies the Dagger bindings for the sign-up screen: a controller, a reducer, an analytics
 * tracker and a presenter factory. The Job from the constructor goes into the controller's
 * coroutine context together with the IO dispatcher. The controller and the presenter factory each
 * ask for a SignUpReducer. No provider here carries a scope annotation, so Dagger calls the
 * provider for each request, and the two may get separate instances. A new module, and with it a
 * new Job, is supplied each time SignUpComponent.ComponentFactory.create is called.
 */
package belbeTix

import android.content.Context
import analytics.core.EventHandler
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpAnalyticsTracker
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import push.PushPermissionManager
import app.session.SessionLoader

/**
 * The job passed in becomes part of every controller's coroutine context, so cancelling it stops
 * the controller's coroutines.
 */
@Module
class SignUpModule(private val job: Job) {

    /**
     * Gathers the social login interactors (VK, OK, Fb, Tinkoff, MailRu), platform auth,
     * verification, profile, push and analytics dependencies for the controller. navigationAction
     * is nullable and is passed on unchanged.
     */
    @Provides
    fun createController(
        controllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        signUpReducer: SignUpReducer,
        signUpAnalytics: SignUpAnalyticsTracker,
        navigationAction: NavigationAction?,
        userComponentInitializer: SessionLoader,
        authRouter: AuthNavigator,
        authWithVk: AuthWithVk,
        authWithOk: AuthWithOk,
        authWithFb: AuthWithFb,
        getPlatformAuthAnalyticType: SocialAuthProvider,
        authWithPlatform: AuthWithPlatform,
        getRestoreVerificationInfo: GetRestoreVerificationInfo,
        serverUrlResolver: ServerUrlResolver,
        analyticsManager: EventHandler,
        authWithTinkoff: AuthWithTinkoff,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager,
        authWithMailRu: AuthWithMailRu
    ): SignUpController {
        // Named arguments map parameters whose names differ, such as getPlatformAuthAnalyticType
        // to platformAuthAnalyticType and userComponentInitializer to a SessionLoader, so argument
        // order does not matter. job + ioCoroutineDispatcher forms one CoroutineContext.
        // Coroutines started in it run on the cached thread pool dispatcher as children of the
        // job.
        return SignUpController(
            defaultCoroutineContext = job + ioCoroutineDispatcher,
            uiUpdater = signUpReducer,
            baseControllerDependencies = controllerDependencies,
            navigationAction = navigationAction,
            signUpAnalytics = signUpAnalytics,
            authRouter = authRouter,
            userComponentInitializer = userComponentInitializer,
            vkAuth = authWithVk,
            okAuth = authWithOk,
            fbAuth = authWithFb,
            mailRuAuth = authWithMailRu,
            tinkoffAuth = authWithTinkoff,
            platformAuth = authWithPlatform,
            platformAuthAnalyticType = getPlatformAuthAnalyticType,
            restoreVerificationInfo = getRestoreVerificationInfo,
            serverUrlResolver = serverUrlResolver,
            analyticsManager = analyticsManager,
            currentProfile = getCurrentProfile,
            pushPermissionManager = pushPermissionManager
        )
    }

    /**
     * Returns an anonymous factory that captures the reducer injected here. Every create call then
     * builds a fresh presenter with that reducer.
     */
    @Provides
    fun createPresenterFactory(reducer: SignUpReducer): SignUpPresenterFactory =
        object : SignUpPresenterFactory {
            // The fragment serves as both the lifecycle owner and the view, so SignUpFragment must
            // satisfy both parameter types.
            override fun create(target: SignUpFragment): SignUpPresenter =
                SignUpPresenter(
                    reducer = reducer,
                    lifecycleOwner = target,
                    view = target
                )
        }

    /**
     * The reducer needs a Context and the featuring manager.
     */
    @Provides
    fun createReducer(featuringManager: FeaturingManager, context: Context): SignUpReducer =
        SignUpReducer(
            featuringManager = featuringManager,
            context = context
        )

    /**
     * The controller also receives the raw EventHandler as analyticsManager, alongside this
     * tracker that wraps it.
     */
    @Provides
    fun createAnalytics(analyticsManager: EventHandler): SignUpAnalyticsTracker =
        SignUpAnalyticsTracker(analyticsManager)
}
