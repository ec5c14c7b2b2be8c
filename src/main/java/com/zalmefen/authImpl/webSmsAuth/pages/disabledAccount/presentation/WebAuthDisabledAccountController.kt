package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation

import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import push.PushPermissionManager
import profile.GetCurrentProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class WebAuthDisabledAccountController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val declineVerification: DeclineVerification,
    private val restoreVerification: RestoreVerification,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    fun onNegativeButtonClicked() {
        launch {
            // Declining either reports the network error through showError without navigating,
            // or opens the menu on task creation.
            when (val result = declineVerification.execute()) {
                is DeclineVerification.VerificationResult.Error -> {
                    showError(result.networkError)
                }

                is DeclineVerification.VerificationResult.Success -> {
                    val request = NavigationMenuRequest(
                        clearBackStack = true,
                        navigationAction = NavigationAction.CreateNewTask(
                            openingSource = NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                        )
                    )
                    // When no permission request is due the menu opens directly. Otherwise the push
                    // permission screen opens first and receives the menu request to continue to.
                    if (!pushPermissionManager.shouldRequest()) {
                        navigateTo(request)
                    } else {
                        // Show the push permission screen first, then continue to the menu
                        val cachedProfile = getCurrentProfile.execute() as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess
                        // Any result other than CurrentProfileSuccess, or a missing user, counts
                        // as not an executor.
                        val isExecutor = cachedProfile?.profile?.user?.isExecutor ?: false
                        navigateTo(
                            PushPermissionRequest(
                                nextRequest = request,
                                isExecutor = isExecutor
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Restoring either reports the network error through showError without navigating, or opens
     * the menu on the task browser.
     */
    fun onPositiveButtonClicked() {
        launch {
            when (val result = restoreVerification.execute()) {
                is RestoreVerification.Result.Error -> {
                    showError(result.networkError)
                }

                is RestoreVerification.Result.Success -> {
                    val request = NavigationMenuRequest(
                        clearBackStack = true,
                        navigationAction = NavigationAction.ShowTellaNex()
                    )
                    if (!pushPermissionManager.shouldRequest()) {
                        navigateTo(request)
                    } else {
                        // Show the push permission screen first, then continue to the menu
                        val cachedProfile = getCurrentProfile.execute() as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess
                        val isExecutor = cachedProfile?.profile?.user?.isExecutor ?: false
                        navigateTo(
                            PushPermissionRequest(
                                nextRequest = request,
                                isExecutor = isExecutor
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every connection, whether first or not, is handled the same way.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
