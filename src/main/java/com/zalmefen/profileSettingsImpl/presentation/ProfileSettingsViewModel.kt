/*
 * Turns profile settings clicks into navigation and dialog requests and reacts to the results that
 * come back. Dagger fills the injected fields in init, and then the first UI state is requested.
 * handleEvent opens screens directly or asks for a confirmation dialog, tagging requests with
 * companion request codes. onNavigationResult matches those codes to continue each flow. A
 * confirmed logout starts the logout and opens the launcher, a confirmed logout from all devices
 * runs with progress and reports success or error, and a non-cancelled return from change password
 * shows a cloud message.
 */
package com.zalmefen.profileSettingsImpl.presentation

import appregistration.ProfileStrings
import com.zalmefen.changePassword.ChangePasswordRequest
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.CancelRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.notificationSettings.NotificationSettingsRequest
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll
import com.zalmefen.utils.exhaustive
import app.di2.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.profilesettings.DaggerProfileSettingsComponent
import app.profilesettings.ProfileSettingsModule
import app.resources.ResourceProvider
import java.io.Serializable
import javax.inject.Inject

internal class ProfileSettingsViewModel : BaseComposeScreenViewModel<ProfileSettingsUiState, ProfileSettingsEvent>() {

    @Inject
    override lateinit var uiStateReducer: VersionStateReducer

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    @Inject
    lateinit var resourcesManager: ResourceProvider

    @Inject
    lateinit var logout: ProfileSettingsLogout

    @Inject
    lateinit var logoutFromAll: ProfileSettingsLogoutFromAll

    init {
        DaggerProfileSettingsComponent.factory()
            .create(ProfileSettingsModule, AppComponent.get())
            .inject(this)

        updateUi()
    }

    /**
     * Only the two logout events go through a confirmation dialog; the other events open a screen
     * straight away.
     */
    override fun handleEvent(event: ProfileSettingsEvent) {
        when (event) {
            ProfileSettingsEvent.PersonalInformationClickEvent -> openPersonalInfo()
            ProfileSettingsEvent.LoginAndPasswordClickEvent -> openChangePassword()
            ProfileSettingsEvent.NotificationsClickEvent -> openNotificationSettings()
            ProfileSettingsEvent.LogOutClickEvent -> showLogoutDialog()
            ProfileSettingsEvent.LogOutFromAllClickEvent -> showLogoutFromAllDialog()
        }
    }

    /**
     * There is no else branch, so unknown codes, cancelled results and any dialog action other
     * than PositivePressed have no effect. For example, code 1 with a negative press does nothing,
     * while code 1 with PositivePressed calls handleLogout.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when {
            requestCode == LOGOUT_REQUEST_CODE &&
                requestResult !is CancelRequestResult -> openCloudMessage()
            requestCode == LOGOUT_DIALOG_REQUEST_CODE &&
                requestResult is ComposeInfoDialogResult &&
                requestResult.action is ComposeInfoDialogResult.Action.PositivePressed -> handleLogout()
            requestCode == LOGOUT_FROM_ALL_DIALOG_REQUEST_CODE &&
                requestResult is ComposeInfoDialogResult &&
                requestResult.action is ComposeInfoDialogResult.Action.PositivePressed -> launchTaskWithProgress {
                    // On Success a message dialog shows the localized confirmation, and on Error
                    // the result's networkError goes to showError. Passing the when through
                    // exhaustive makes it an expression, so both result types must be handled.
                    when (val result = logoutFromAll.execute()) {
                        is ProfileSettingsLogoutFromAll.LogoutResult.Success -> {
                            showMessageDialog(resourcesManager.getString(ProfileStrings.logoutFromAllSuccessMessage))
                        }
                        is ProfileSettingsLogoutFromAll.LogoutResult.Error -> showError(result.networkError)
                    }.exhaustive
                }
        }
    }

    private fun handleLogout() {
        // The logout runs on Dispatchers.IO in GlobalScope, so its job is not cancelled with this
        // view model. The launcher opens at once without waiting for the logout to finish.
        GlobalScope.launch(Dispatchers.IO) { logout.execute() }
        openLauncherScreen()
    }

    private fun openPersonalInfo() {
        requestActivity(PersonalInfoRequest())
    }

    private fun openChangePassword() {
        // Tagged with LOGOUT_REQUEST_CODE, so any non-cancelled return from the change password
        // screen leads to openCloudMessage.
        requestActivity(ChangePasswordRequest, LOGOUT_REQUEST_CODE)
    }

    private fun openCloudMessage() {
        requestDialog(ComposeCloudMessageRequest(text = resourcesManager.getString(ProfileStrings.cloudMessage)))
    }

    private fun openNotificationSettings() {
        requestActivity(NotificationSettingsRequest)
    }

    private fun openLauncherScreen() {
        requestActivity(LauncherRequest.LogoutRequest)
    }

    private fun showLogoutDialog() {
        val request = ComposeInfoDialogRequest(
            title = resourcesManager.getString(ProfileStrings.logoutTitle),
            positiveButtonLabel = resourcesManager.getString(ProfileStrings.logoutPositive),
            negativeButtonLabel = resourcesManager.getString(ProfileStrings.logoutNegative)
        )
        // The dialog's reply comes back through onNavigationResult under
        // LOGOUT_DIALOG_REQUEST_CODE.
        requestDialog(request, LOGOUT_DIALOG_REQUEST_CODE)
    }

    private fun showLogoutFromAllDialog() {
        val request = ComposeInfoDialogRequest(
            title = resourcesManager.getString(ProfileStrings.logoutFromAllTitle),
            positiveButtonLabel = resourcesManager.getString(ProfileStrings.logoutFromAllPositive),
            negativeButtonLabel = resourcesManager.getString(ProfileStrings.logoutFromAllNegative)
        )
        // Uses its own strings and request code, so onNavigationResult can tell this confirmation
        // apart from the plain logout one.
        requestDialog(request, LOGOUT_FROM_ALL_DIALOG_REQUEST_CODE)
    }

    /**
     * These codes must stay distinct, since onNavigationResult tells flows apart only by these
     * values.
     */
    companion object {
        private const val LOGOUT_REQUEST_CODE = 0
        private const val LOGOUT_DIALOG_REQUEST_CODE = 1
        private const val LOGOUT_FROM_ALL_DIALOG_REQUEST_CODE = 2
    }
}
