/*
 * Turns the web auth flow's navigator callbacks into screen actions and picks where to go after a
 * successful sign-up. The connection, disabled-account and additional-info callbacks each become a
 * WebSmsAuthEvent passed to sendAction, while the success callback navigates directly. The success
 * path launches a coroutine from the controller and reads any pending navigation action. It then
 * goes either to the navigation menu carrying that action or to the sign-up onboarding screen,
 * wrapping either target in a push permission request when the manager asks for one.
 */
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
import kotlinx.coroutines.launch
import push.PushPermissionManager
import webauth.WebAuthNavigator

class WebSmsAuthController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val getAndClearPendingNavigationAction: GetAndClearPendingNavigationAction,
    private val pushPermissionManager: PushPermissionManager,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), WebAuthNavigator {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only the first connection shows the web auth screen; later reconnects send nothing, so
        // the page is not reopened.
        if (!isFirstConnection) return
        sendAction(WebSmsAuthEvent.ShowWebAuth)
    }

    override fun openDisabledAccount(destination: WebAuthDisabledAccountRequest) {
        sendAction(WebSmsAuthEvent.ShowDisabledAccount(destination))
    }

    override fun openAdditionalInfo(destination: WebAuthAdditionalInfoRequest) {
        sendAction(WebSmsAuthEvent.ShowAdditionalInfo(destination))
    }

    override fun showSuccessSignUpScreen() {
        launch {
            val pendingAction = getAndClearPendingNavigationAction()
            // Example: with a pending action and shouldRequest true, the push permission screen
            // opens carrying the menu request as its next destination; with neither, the
            // onboarding screen opens directly.
            if (pendingAction != null) {
                val navigation = NavigationMenuRequest(true, false, pendingAction)
                if (pushPermissionManager.shouldRequest()) {
                    navigateTo(PushPermissionRequest(navigation, null))
                } else {
                    navigateTo(navigation)
                }
            } else {
                if (pushPermissionManager.shouldRequest()) {
                    navigateTo(PushPermissionRequest(SuccessSignUpOnboardingRequest, null))
                } else {
                    navigateTo(SuccessSignUpOnboardingRequest)
                }
            }
        }
    }
}
