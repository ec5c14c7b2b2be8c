package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation

import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import permission.PushPermissionManager
import profile.GetCurrentProfile
import kotlin.coroutines.CoroutineContext

internal class WebAuthDisabledAccountController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val declineVerification: DeclineVerification,
    private val restoreVerification: RestoreVerification,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    fun onNegativeButtonClicked() {
        launchCoroutine {
            // Declining either reports the network error through handleError without navigating,
            // or opens the menu on task creation.
            when (val result = declineVerification.execute()) {
                is DeclineVerification.VerificationResult.Error -> {
                    handleError(result.networkError)
                }

                is DeclineVerification.VerificationResult.Success -> {
                    val request = NavigationMenuRequest(
                        showLoader = true,
                        action = NavigationAction.CreateNewTask(
                            openingSource = NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                        )
                    )
                    // When isEnabled is false the menu opens directly. Otherwise the push
                    // permission screen opens first and receives the menu request to continue to.
                    if (!pushPermissionManager.isEnabled) {
                        navigateTo(request)
                    } else {
                        // Show the push permission screen first, then continue to the menu
                        val cachedProfile = getCurrentProfile.execute() as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess
                        // Any result other than CurrentProfileSuccess, or a missing user, counts
                        // as not an executor.
                        val isExecutor = cachedProfile?.profile?.user?.isExecutor ?: false
                        navigateTo(
                            PushPermissionRequest(
                                redirectTo = request,
                                isExecutor = isExecutor
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Restoring either reports the network error through handleError without navigating, or opens
     * the menu on the task browser.
     */
    fun onPositiveButtonClicked() {
        launchCoroutine {
            when (val result = restoreVerification.execute()) {
                is RestoreVerification.Result2.Error -> {
                    handleError(result.networkError)
                }

                is RestoreVerification.Result2.Success -> {
                    val request = NavigationMenuRequest(
                        showLoader = true,
                        action = NavigationAction.ShowTellaNex()
                    )
                    if (!pushPermissionManager.isEnabled) {
                        navigateTo(request)
                    } else {
                        // Show the push permission screen first, then continue to the menu
                        val cachedProfile = getCurrentProfile.execute() as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess
                        val isExecutor = cachedProfile?.profile?.user?.isExecutor ?: false
                        navigateTo(
                            PushPermissionRequest(
                                redirectTo = request,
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
        onConnected()
    }
}
