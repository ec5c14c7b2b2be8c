/*
 * Implements AuthNavigator on top of BaseController2. Most requests become AuthScreenAction values
 * sent to the view. The post-sign-up path runs in a coroutine and navigates to a destination
 * request instead. It reads the pending navigation action and routes either to the navigation menu
 * carrying that action or to the onboarding request. The push-permission request is put in front
 * when the manager says it should be asked.
 */
package com.zalmefen.authImpl.authentication.presentation

import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import kotlin.coroutines.CoroutineContext
import push.PushPermissionManager

class AuthController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val pendingNavigationAction: GetAndClearPendingNavigationAction,
    private val pushPermissionManager: PushPermissionManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), AuthNavigator {

    override fun showDisabledAccount(userName: String, lastActivity: String) {
        sendViewAction(AuthScreenAction.ShowDisabledAccountScreen(userName, lastActivity))
    }

    override fun showSuccessSignUpScreen() {
        launchCoroutine {
            val action = pendingNavigationAction.invoke()
            // A stored action wins over onboarding; for example, with an action saved and
            // shouldRequest false, the user goes straight to the menu with that action.
            if(action != null) {
                val menuRequest = NavigationMenuRequest(true, navigationAction = action)
                if (pushPermissionManager.shouldRequest()) {
                    // The permission request wraps the menu request this branch would otherwise
                    // open, so both outcomes keep the same final destination.
                    navigateTo(PushPermissionRequest(menuRequest, null))
                } else {
                    navigateTo(menuRequest)
                }
            } else {
                val onboardingRequest = SuccessSignUpOnboardingRequest
                if (pushPermissionManager.shouldRequest()) {
                    // Same wrapping as above, but around the onboarding request when no pending
                    // action was found.
                    navigateTo(PushPermissionRequest(onboardingRequest, null))
                } else {
                    navigateTo(onboardingRequest)
                }
            }
        }
    }

    override fun showAdditionalInfoSignUp(
        additionalInfoSignUpRequest: AdditionalInfoSignUpRequest
    ) {
        sendViewAction(AuthScreenAction.ShowAdditionalInfoSignUpScreen(additionalInfoSignUpRequest))
    }

    override fun showEmailSignInScreen(request: SignInRequest) {
        launchCoroutine {
            // Unlike the other view actions, this one is sent from inside launchCoroutine, so it
            // runs in the controller's coroutine context rather than directly in the caller.
            sendViewAction(AuthScreenAction.ShowWebAuthScreen)
        }
    }

    override fun showEmailSignUp() {
        sendViewAction(AuthScreenAction.ShowEmailSignUpScreen)
    }

    override fun closeCurrentScreen() {
        sendViewAction(AuthScreenAction.CloseCurrentScreen)
    }
}
