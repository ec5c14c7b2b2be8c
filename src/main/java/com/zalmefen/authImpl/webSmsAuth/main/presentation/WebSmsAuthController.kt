package com.zalmefen.authImpl.webSmsAuth.main.presentation

import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import kotlin.coroutines.CoroutineContext
import permission.PushPermissionManager
import webauth.WebAuthNavigator

class WebSmsAuthController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val getAndClearPendingNavigationAction: GetAndClearPendingNavigationAction,
    private val pushPermissionManager: PushPermissionManager,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), WebAuthNavigator {

    /**
     * Shows the web auth only on the first connection, so a later reconnect of the same controller
     * does not open it again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (!isFirstConnection) return
        sendEvent(WebSmsAuthEvent.ShowWebAuth)
    }

    override fun openDisabledAccount(destination: WebAuthDisabledAccountRequest) {
        sendEvent(WebSmsAuthEvent.ShowDisabledAccount(destination))
    }

    override fun openAdditionalInfo(destination: WebAuthAdditionalInfoRequest) {
        sendEvent(WebSmsAuthEvent.ShowAdditionalInfo(destination))
    }

    override fun showSuccessSignUpScreen() {
        launch {
            // Reading the pending action also clears it, so it is applied at most once.
            val pendingAction = getAndClearPendingNavigationAction()
            // With a pending action, sign-up ends on the navigation menu carrying that action;
            // without one, on the onboarding screen.
            if (pendingAction != null) {
                val navigation = NavigationMenuRequest(true, false, pendingAction)
                // When push permission should be asked, the destination is passed inside
                // PushPermissionRequest instead of being opened directly.
                if (pushPermissionManager.shouldRequest()) {
                    navigate(PushPermissionRequest(navigation))
                } else {
                    navigate(navigation)
                }
            } else {
                if (pushPermissionManager.shouldRequest()) {
                    navigate(PushPermissionRequest(SuccessSignUpOnboardingRequest))
                } else {
                    navigate(SuccessSignUpOnboardingRequest)
                }
            }
        }
    }
}
