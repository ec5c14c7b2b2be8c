/*
 * Builds the web-auth screen's reducer, controller and presenter factory, all tied to the one Job
 * the module is created with. The reducer links the two halves: the controller receives it as its
 * updater and every presenter made by the view factory receives it as its reducer. The caller
 * therefore has to hand the same reducer instance to both creators for them to share state. The
 * controller runs on the application IO dispatcher plus that Job, and presenters are built per
 * fragment on demand.
 */
package app.auth.di

import android.content.Context
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragment
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import webauth.WebAuthNavigator
import analytics.core.EventHandler
import app.advertising.TrackingRestrictionProvider
import app.auth.token.TokenStorage
import app.complaint.reducer.IdleComplaintReducer
import app.session.SessionLoader
import push.PushPermissionManager
import supportchat.SupportChatManager
import profile.GetCurrentProfile
import kotlinx.coroutines.Job

/**
 * The job is held for the module's whole life and reused on each createWebAuthController call, so
 * every controller built by one module gets the same job as the parent in its coroutine context.
 */
internal class WebAuthModule(private val job: Job) {

    /**
     * Returns a new reducer on every call; nothing here caches the instance.
     */
    fun createWebAuthReducer() = IdleComplaintReducer()

    /**
     * The dispatcher is written before job here, but the combined context is the same either way
     * because each element has its own key.
     */
    fun createWebAuthController(

        baseControllerDependencies: BaseControllerDependencies,
        reducer: IdleComplaintReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        authWithPlatform: AuthWithPlatform,
        userComponentInitializer: SessionLoader,
        getRestoreVerificationInfo: GetRestoreVerificationInfo,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager,
        getPlatformAuthAnalyticType: SocialAuthProvider,
        router: WebAuthNavigator,
        authWithVk: AuthWithVk,
        authWithOk: AuthWithOk,
        authWithTinkoff: AuthWithTinkoff,
        authWithMailRu: AuthWithMailRu,
        analyticsManager: EventHandler,
        context: Context,
        getInstallReferrer: TokenStorage,
        createReferral: CreateReferral,
        request: WebSmsAuthRequest,
        supportChatManager: SupportChatManager,
        osType: TrackingRestrictionProvider
    ): WebAuthController = WebAuthController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        updater = reducer,
        userComponentInitializer = userComponentInitializer,
        getRestoreVerificationInfo = getRestoreVerificationInfo,
        getCurrentProfile = getCurrentProfile,
        pushPermissionManager = pushPermissionManager,
        router = router,
        getPlatformAuthAnalyticType = getPlatformAuthAnalyticType,
        authWithPlatform = authWithPlatform,
        authWithVk = authWithVk,
        authWithOk = authWithOk,
        authWithMailRu = authWithMailRu,
        authWithTinkoff = authWithTinkoff,
        analyticsManager = analyticsManager,
        context = context,
        getInstallReferrer = getInstallReferrer,
        createReferral = createReferral,
        request = request,
        supportChatManager = supportChatManager,
        osTypeProvider = osType
    )

    /**
     * The returned factory captures this reducer, so every presenter it creates works on that one
     * instance; it matches the controller's updater only if the same object was passed to
     * createWebAuthController.
     */
    fun createWebAuthViewFactory(
        reducer: IdleComplaintReducer
    ): WebAuthPresenterFactory {
        return object : WebAuthPresenterFactory {
            /**
             * Each call builds a fresh presenter and passes the fragment twice, as lifecycle owner
             * and as view, so WebAuthFragment has to fit both parameter types.
             */
            override fun createPresenter(fragment: WebAuthFragment) = WebAuthPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }
    }
}
