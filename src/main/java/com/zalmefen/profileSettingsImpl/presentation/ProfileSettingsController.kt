/*
 * Drives the profile settings screen: it opens the change-password, notification and personal-info
 * screens, and it asks for confirmation before logging out on this device or on all devices. The
 * two confirmation dialogs and the password screen are opened with request codes, and
 * onRequestResult matches the returned code and result type to decide what to run. A positive
 * answer to the single logout starts the logout interactor on the IO dispatcher in GlobalScope and
 * navigates to the launcher straight away, without waiting for the interactor. A positive answer
 * to logout-from-all runs its interactor inside launchWithCatch and then shows either a success
 * message or the network error.
 */
package com.zalmefen.profileSettingsImpl.presentation

import com.zalmefen.changePassword.ChangePasswordRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.CancelRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.notificationSettings.NotificationSettingsRequest
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll
import com.zalmefen.utils.toUnit
import profileSettingsResources.ProfileSettingsStrings
import resources.ResourcesManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileSettingsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val profileSettingsLogout: ProfileSettingsLogout,
    private val profileSettingsLogoutFromAll: ProfileSettingsLogoutFromAll
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Builds the confirmation dialog from localized strings; the user's answer is matched in
     * onRequestResult through REQUEST_CODE_LOGOUT.
     */
    fun showLogoutDialog() {
        showDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(ProfileSettingsStrings.logoutDialogMessage),
                negativeBtnText = resourcesManager.getString(ProfileSettingsStrings.logoutDialogNegativeButton),
                positiveBtnText = resourcesManager.getString(
                    ProfileSettingsStrings.logoutDialogPositiveButton
                )
            ),
            requestCode = REQUEST_CODE_LOGOUT
        )
    }

    /**
     * Same pattern as the single logout dialog, but tagged with REQUEST_CODE_LOGOUT_FROM_ALL so
     * that onRequestResult runs the all-devices logout instead.
     */
    fun showLogoutFromAllDialog() {
        showDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(ProfileSettingsStrings.logoutFromAllDialogMessage),
                negativeBtnText = resourcesManager.getString(ProfileSettingsStrings.logoutFromAllDialogNegativeButton),
                positiveBtnText = resourcesManager.getString(
                    ProfileSettingsStrings.logoutFromAllDialogPositiveButton
                )
            ),
            requestCode = REQUEST_CODE_LOGOUT_FROM_ALL
        )
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when {
            // Any result other than a cancel counts as a changed password, not only one specific
            // success type.
            requestCode == REQUEST_CODE_PASSWORD && requestResult !is CancelRequestResult -> {
                sendViewEvent(ProfileSettingsViewEvent.PasswordChanged)
            }
            // A negative or other dialog action matches no branch, so it does nothing.
            requestCode == REQUEST_CODE_LOGOUT && requestResult is InfoDialogResult && requestResult.action is InfoDialogResult.Action.Positive -> {
                // Because this runs in GlobalScope, the logout is not bound to this controller's
                // lifecycle, and the navigation below starts without waiting for it to finish.
                GlobalScope.launch(Dispatchers.IO) {
                    profileSettingsLogout.execute()
                }
                navigateTo(LauncherRequest.LogoutRequest)
            }
            requestCode == REQUEST_CODE_LOGOUT_FROM_ALL && requestResult is InfoDialogResult && requestResult.action is InfoDialogResult.Action.Positive -> {
                // Here the result matters to the user, so the call runs in the controller's own
                // launchWithCatch and reports its outcome.
                launchWithCatch {
                    when (val apiResult = profileSettingsLogoutFromAll.execute()) {
                        is ProfileSettingsLogoutFromAll.Result.Success -> {
                            showMessage(resourcesManager.getString(ProfileSettingsStrings.logoutFromAllSuccessMessage))
                        }
                        is ProfileSettingsLogoutFromAll.Result.Error -> {
                            showError(apiResult.networkError)
                        }
                    }.toUnit()
                }
            }
        }
    }

    fun openChangePassword() {
        // Passing REQUEST_CODE_PASSWORD is what routes the screen's result back into
        // onRequestResult.
        navigateTo(ChangePasswordRequest, REQUEST_CODE_PASSWORD)
    }

    fun openNotificationSettings() {
        navigateTo(NotificationSettingsRequest)
    }

    fun openPersonalInfo() {
        navigateTo(PersonalInfoRequest())
    }

    /**
     * The state is refreshed on every change of visibility, both when the screen is shown and when
     * it is hidden.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        updateState()
    }

    /**
     * The values only need to differ from each other so that onRequestResult can tell the results
     * apart.
     */
    companion object {
        private const val REQUEST_CODE_LOGOUT = 2
        private const val REQUEST_CODE_LOGOUT_FROM_ALL = 3
        private const val REQUEST_CODE_PASSWORD = 1
    }
}
