/*
 * Runs a web-view sign-in page. It builds the sign-in URL, user agent and headers and sends them
 * to the view as a load effect. It then follows page callbacks to switch the support view between
 * progress, content and error. Each page start is checked for the app's sign-in deep link. When
 * that link arrives, the session is loaded and a restore-verification check chooses the next
 * screen. UI state is written through UpdateWebSignIn and read back through GetWebSignIn, so a
 * refreshing flag set by a user refresh changes how the next page start is shown.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import android.net.Uri
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.GetWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.InitWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.UpdateWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.utils.exhaustive
import app.session.SessionLoader
import app.res.AppInfo
import featuring.FeaturingManager
import push.PushPermissionManager
import profile.GetCurrentProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class WebSignInController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val navigationAction: NavigationAction?,
    private val webSignInAnalytics: WebSignInAnalytics,
    private val userComponentInitializer: SessionLoader,
    private val appInfo: AppInfo,
    private val getRestoreVerificationInfo: GetRestoreVerificationInfo,
    private val authRouter: AuthNavigator,
    private val featuringManager: FeaturingManager,
    private val initWebSignIn: InitWebSignIn,
    private val updateWebSignIn: UpdateWebSignIn,
    private val getWebSignIn: GetWebSignIn,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager,
    serverUrlResolver: ServerUrlResolver
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    /**
     * Built once, when the controller is created, from the resolver's base URL.
     */
    private val signInUrl = "${serverUrlResolver.baseUrl()}/app/signin"

    private fun appendVisitorId(url: String, mobileVisitorId: String): String {
        return url + "?" + "mobileVisitorId" + "=" + mobileVisitorId
    }

    /**
     * Hides the web view and shows progress before the session loads, so the page can't be used
     * while navigation is decided.
     */
    private suspend fun onSignInSuccess(userId: String, msid: String, type: String?) {
        updateWebSignIn.setSupportViewState(SupportViewState.PROGRESS)
        updateWebSignIn.setWebViewVisible(false)
        hideKeyboard()

        // toLong() throws NumberFormatException if the deep link's userId is not numeric.
        userComponentInitializer.loadSession(userId.toLong(), msid)
        webSignInAnalytics.trackSignInSource(type)

        when (val result = getRestoreVerificationInfo.execute()) {
            is GetRestoreVerificationInfo.RestoreInfoResult.Success -> {
                // An account that can restore verification goes to the disabled-account screen
                // instead of the navigation menu.
                if (result.entity.canRestoreVerification) {
                    authRouter.showDisabledAccount(result.entity.userName, result.entity.lastActivity)
                } else {
                    val navigationRequest = NavigationMenuRequest(true, navigationAction = navigationAction)
                    // The profile is fetched only when a push prompt is due. Any result other than
                    // success counts as not an executor.
                    if (pushPermissionManager.shouldRequest()) {
                        val isExecutor = when (val profileResponse = getCurrentProfile.execute()) {
                            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> profileResponse.profile.businessStatus.isBusinessExecutor
                            else -> false
                        }
                        navigate(PushPermissionRequest(navigationRequest, isExecutor))
                    } else {
                        navigate(navigationRequest)
                    }
                }
            }
            is GetRestoreVerificationInfo.RestoreInfoResult.Error -> handleNetworkError(result.networkError)
        }.exhaustive
    }

    /** Asks the page's view to hide the keyboard. */
    private fun hideKeyboard() = dispatchViewAction(WebSignInEffect.HideKeyboard)

    fun reloadSignInPage() {
        loadSignInPage()
    }

    /**
     * Clears the refreshing flag, so the next page start shows the progress state again.
     */
    fun onPageError() {
        launch {
            updateWebSignIn.setIsRefreshing(false)
            updateWebSignIn.setWebViewVisible(false)
            updateWebSignIn.setSupportViewState(SupportViewState.ERROR)
        }
    }

    fun onPageLoaded() {
        launch {
            updateWebSignIn.setIsRefreshing(false)
            updateWebSignIn.setWebViewVisible(true)
            updateWebSignIn.setSupportViewState(SupportViewState.CONTENT)
        }
    }

    /**
     * The refreshing flag is read first. During a user refresh the current view is kept. Otherwise
     * progress replaces the web view and the keyboard is hidden.
     */
    fun onPageStarted(url: String) {
        launch {
            val getWebSignIn = getWebSignIn.execute()
            if (!getWebSignIn.isRefreshing) {
                updateWebSignIn.setSupportViewState(SupportViewState.PROGRESS)
                updateWebSignIn.setWebViewVisible(false)
                hideKeyboard()
            }
            val uri = Uri.parse(url)
            // A successful web sign-in ends with a redirect to the app's sign-in deep link
            if (uri.scheme == "youdo" && uri.authority == "doaction.youdo" && uri.getQueryParameter("action") == "signin") {
                // A sign-in link without msid or userId throws inside the coroutine. The source
                // parameter may be absent and is passed on as null.
                val msid = uri.getQueryParameter("msid") ?: throw IllegalStateException("login succeed but msid is null ")
                val userId = uri.getQueryParameter("userId") ?: throw IllegalStateException("login succeed but userId is null ")
                val type = uri.getQueryParameter("source")
                onSignInSuccess(userId, msid, type)
            }
        }
    }

    /**
     * The flag is set before the reload so that onPageStarted sees it. onPageLoaded or onPageError
     * clears it.
     */
    fun onUserRequestRefresh() {
        launch {
            updateWebSignIn.setIsRefreshing(true)
            reloadSignInPage()
        }
    }

    /**
     * Cookies are removed unless the feature that turns off private browsing for the sign-in web
     * view is enabled.
     */
    fun removeAllCookies() {
        launchTask {
            if (!featuringManager.isEnabled(FeatureType.DO_NOT_USE_PRIVATE_BROWSING_FOR_SIGN_IN_WEB_VIEW)) {
                dispatchViewAction(WebSignInEffect.RemoveAllCookies)
            }
        }
    }

    /**
     * Only the first connection sets up the sign-in state. Later reconnections just hide the
     * keyboard.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launch { initWebSignIn.execute() }
        } else {
            hideKeyboard()
        }
    }

    /**
     * The app instance id goes into the URL as mobileVisitorId, and the device and advertising ids
     * go into request headers.
     */
    private fun loadSignInPage() {
        val url = appendVisitorId(signInUrl, appInfo.getAppInstanceId())
        val userAgent = appInfo.formatUserAgent()
        val headers = mapOf(
            "X-DeviceId" to appInfo.deviceId,
            "X-AdvId" to appInfo.getAdvertId()
        )
        dispatchViewAction(WebSignInEffect.LoadPage(url, userAgent, headers))
    }
}
