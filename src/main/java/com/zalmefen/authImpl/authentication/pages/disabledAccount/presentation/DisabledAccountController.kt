/*
 * Handles the two buttons of the disabled-account screen. The negative button declines
 * verification and the positive button restores it, each through a network call launched in a
 * coroutine. An error result goes to showError. A success builds a navigation-menu request that
 * clears the back stack: a new task after declining, or the ShowTellaNex action after restoring.
 * When the permission manager asks for it, the push-permission screen is shown first, holding the
 * menu request as its next step and an executor flag read from the current profile.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation

import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import push.PushPermissionManager
import profile.GetCurrentProfile

class DisabledAccountController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val declineVerification: DeclineVerification,
    private val restoreVerification: RestoreVerification,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The screen is left only after the decline call returns Success; on Error the user stays here
     * and sees the network error.
     */
    fun onNegativeButtonClicked() {
        launch {
            when (val result = declineVerification.execute()) {
                is DeclineVerification.VerificationResult.Error -> showError(result.networkError)
                is DeclineVerification.VerificationResult.Success -> {

                    // Built before the permission check so that both branches end at the same menu
                    // target.
                    val request = NavigationMenuRequest(
                        navigationAction = NavigationAction.CreateNewTask(
                            openingSource =
                            NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                        ),
                        clearBackStack = true
                    )

                    // Only when the permission manager says to ask for it does the push-permission
                    // screen come first, with the menu request passed on as nextRequest.
                    if (pushPermissionManager.shouldRequest()) {
                        val currentProfile = getCurrentProfile.execute()
                        // A non-success profile result, or a null profile, business status or flag
                        // anywhere in the chain, yields false instead of blocking navigation.
                        val isExecutor =
                            (currentProfile as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess)?.profile?.businessStatus?.isBusinessExecutor
                                ?: false
                        navigateTo(PushPermissionRequest(nextRequest = request, isExecutor = isExecutor))
                    } else {
                        navigateTo(request)
                    }
                }
            }
        }
    }

    /**
     * Works like onNegativeButtonClicked, but calls restoreVerification and targets ShowTellaNex;
     * the push-permission branch is identical.
     */
    fun onPositiveButtonClicked() {
        launch {
            when (val result = restoreVerification.execute()) {
                is RestoreVerification.Result.Error -> showError(result.networkError)
                is RestoreVerification.Result.Success -> {
                    val request = NavigationMenuRequest(
                        navigationAction = NavigationAction.ShowTellaNex(),
                        clearBackStack = true
                    )

                    if (pushPermissionManager.shouldRequest()) {
                        val currentProfile = getCurrentProfile.execute()
                        val isExecutor =
                            (currentProfile as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess)?.profile?.businessStatus?.isBusinessExecutor
                                ?: false
                        navigateTo(PushPermissionRequest(nextRequest = request, isExecutor = isExecutor))
                    } else {
                        navigateTo(request)
                    }
                }
            }
        }
    }

    /**
     * Each connection, first or not, refreshes the UI.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
