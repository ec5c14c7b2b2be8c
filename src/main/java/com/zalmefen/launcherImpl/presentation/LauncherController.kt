/*
 * Routing runs once, when the first connection is reported, as one launched task wrapped in
 * withProgress. Analytics run first. Then the request kind and the stored playing flag pick one of
 * three ends: logout followed by the tour, the tour alone, or the menu followed by any push
 * screens. The outcome depends only on the request given at construction and on what the injected
 * stores hold at that moment.
 */
package com.zalmefen.launcherImpl.presentation

import android.content.Context
import app.auth.token.TokenStorage
import app.data.results.AwayUriLoader
import app.prefs.AppSettings
import app.prefs.SettingsStore
import app.resources.ResourceProvider
import app.session.LogoutInteractor
import app.workers.scheduling.WorkScheduler
import com.zalmefen.auth.TourRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction
import com.zalmefen.launcher.navigation.SavePendingNavigationAction
import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor
import com.zalmefen.launcherImpl.interactors.LauncherReducer
import com.zalmefen.launcherImpl.interactors.LogoutUser
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import kotlin.coroutines.CoroutineContext
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import featuring.FeaturingManager
import profile.GetCurrentProfile
import push.PushPermissionManager
import analytics.tracking.AnalyticsTracker

/**
 * Decides where the program goes from the launcher: a signed-in user reaches the navigation menu,
 * with the screens of a push on top of it; anyone else, and a logout, reaches the tour (with the
 * install's referral token, if any). A logout first ends the session on the server and clears the
 * user's local data.
 */
class LauncherController(
    private val request: LauncherRequest,
    launcherReducer: LauncherReducer,
    defaultContext: CoroutineContext,
    controllerDependencies: BaseControllerDependencies,
    private val settingsStore: SettingsStore,
    private val featuringManager: FeaturingManager,
    private val appSettings: AppSettings,
    private val analyticsInteractor: AnalyticsInteractor,
    private val logoutUser: LogoutUser,
    private val resManager: ResourceProvider,
    private val workScheduler: WorkScheduler,
    private val analyticsTracker: AnalyticsTracker,
    private val saveNavigationRouter: SavePendingNavigationAction,
    private val clearNavigationRouter: ClearPendingNavigationAction,
    private val uriLoader: AwayUriLoader,
    private val logoutInteractor: LogoutInteractor,
    private val context: Context,
    private val pushPermissionManager: PushPermissionManager,
    private val currentProfile: GetCurrentProfile,
    private val createReferral: CreateReferral,
    private val tokenStorage: TokenStorage
) : BaseController2(defaultContext, launcherReducer, controllerDependencies) {

    /**
     * Only a call with isFirstConnection set starts routing. Later connection reports just reach
     * the base class, so reconnecting never navigates again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        super.notifyConnected(isFirstConnection)
        if (isFirstConnection) {
            // withProgress wraps the whole of route, including logout's suspending work, so the
            // progress state covers everything up to the last navigation call.
            launchTask { withProgress { route() } }
        }
    }

    private suspend fun route() {
        // Analytics run before any branch is chosen, so they run on the logout path, the
        // signed-out path and the signed-in path alike.
        analyticsInteractor.perform()
        // The logout branch is tested before the playing flag, so a logout request reaches the
        // tour even while isPlaying is still true.
        if (request is LauncherRequest.LogoutRequest) {
            // logout must finish before the tour opens. If it throws, openSignedOut is never
            // reached and the launcher does not navigate.
            logout()
            openSignedOut()
            return
        }
        // When isPlaying is false, the user goes to the tour without any local data being cleared,
        // unlike the logout branch.
        if (!settingsStore.isPlaying) {
            openSignedOut()
            return
        }
        // The token sync is scheduled only on the signed-in path, and before any navigation call.
        workScheduler.scheduleFcmTokenSync()
        // The menu is forwarded first with a cleared back stack, so the push requests that follow
        // stack on top of it in list order; an empty list leaves just the menu.
        forwardActivity(NavigationMenuRequest(clearBackStack = true))
        if (request is LauncherRequest.StartFromPushRequest) {
            request.requests.forEach { pushRequest: ActivityRequest -> requestActivity(pushRequest) }
        }
    }

    /**
     * The steps run in a fixed order: the server logout (with true), then cancelling all scheduled
     * work, then clearing the pending navigation through its invoke operator, then logoutUser.
     */
    private suspend fun logout() {
        logoutInteractor.performLogout(true)
        workScheduler.cancelAll()
        clearNavigationRouter()
        logoutUser.execute()
    }

    private suspend fun openSignedOut() {
        // The token is read each time the tour opens, so the logout path and the plain signed-out
        // path pass whatever tokenStorage holds at that moment.
        forwardActivity(TourRequest(makeScreenRoot = true, referralToken = tokenStorage.loadToken()))
    }
}
