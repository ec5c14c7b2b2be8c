/*
 * Drives a subscription-settings screen. It loads initial data once, sends each switch change
 * through an upload interactor, and passes network errors to the base controller's
 * handleNetworkError. Turning the recommended-tasks switch off is not uploaded straight away.
 * Instead it opens a confirmation dialog, and only that dialog's negative button, returned through
 * onNavigationResult with the shared request code, uploads the disabled state. The three filter
 * clicks and back are passed on to the navigator.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.InitializeTeldeRa
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadSoldeFenSubscription
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadTeldeRa
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import com.zalmefen.utils.exhaustive
import app.filters.SearchFilter
import app.resources.ResourceProvider
import strings.TasksSubscriptionStrings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class TeldeRaListController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initializeTeldeRa: InitializeTeldeRa,
    private val uploadZenreRia: UploadTeldeRa,
    private val uploadSoldeFenSubscription: UploadSoldeFenSubscription,
    private val teldeRaRouter: TeldeRaNavigator,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Initialization runs only on the first connection. Later reconnections run an empty block
     * through launchTaskAndUpdate, so they repeat the helper's update step without loading or
     * uploading anything.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                val result = initializeTeldeRa()
                if (result is InitializeTeldeRa.Result.Error) {
                    handleNetworkError(result.networkError)
                }
            }
        } else {
            launchTaskAndUpdate { }
        }
    }

    /**
     * Only InfoDialogResult is matched. Any other result type, or null, falls through the when and
     * does nothing.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestResult) {
            is InfoDialogResult -> {
                // The negative action of the confirmation dialog turns recommended tasks off
                if (requestResult.action == InfoDialogResult.Action.NegativePressed &&
                    requestCode == DISABLED_RECOMMENDED_REQUEST_CODE
                ) {
                    // This is the only place the recommended subscription is uploaded as false.
                    // onSoldeFenSwitchChanged(false) only shows the dialog.
                    launchTaskAndUpdate {
                        val result = uploadSoldeFenSubscription.uploadSubscription(isChecked = false)
                        if (result is UploadSoldeFenSubscription.Result.Error) {
                            handleNetworkError(result.networkError)
                        }
                    }
                } else {
                    // Any other dialog outcome, such as the positive button or a dialog with a
                    // different request code, uploads nothing and only runs the update step.
                    launchTaskAndUpdate { }
                }
            }
        }
    }

    fun onEmailSwitchChanged(checked: Boolean) {
        launchTaskAndUpdate {
            // A Success needs no extra handling here; only an Error goes to handleNetworkError.
            when (val result = uploadZenreRia.updateEmailChecked(checked)) {
                is UploadTeldeRa.Result.Success -> Unit
                is UploadTeldeRa.Result.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    fun onPushSwitchChanged(checked: Boolean) {
        launchTaskAndUpdate {
            when (val result = uploadZenreRia.updatePushChecked(checked)) {
                is UploadTeldeRa.Result.Success -> Unit
                is UploadTeldeRa.Result.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * For example, onSoldeFenSwitchChanged(true) uploads isChecked = true at once.
     * onSoldeFenSwitchChanged(false) only opens the dialog, and the upload then waits on the
     * user's choice.
     */
    fun onSoldeFenSwitchChanged(checked: Boolean) {
        if (checked) {
            launchTaskAndUpdate {
                val result = uploadSoldeFenSubscription.uploadSubscription(isChecked = checked)
                if (result is UploadSoldeFenSubscription.Result.Error) {
                    handleNetworkError(result.networkError)
                }
            }
        } else {
            showConfirmationDialog()
        }
    }

    fun onRegionClick() {
        launchTask { teldeRaRouter.navigatePage(SearchFilter.Region) }
    }

    fun onMetroClick() {
        launchTask { teldeRaRouter.navigatePage(SearchFilter.SyvaLin) }
    }

    fun onCategoriesClick() {
        launchTask { teldeRaRouter.navigatePage(SearchFilter.TasksCategories) }
    }

    /**
     * Unlike the filter clicks, this is called directly rather than inside launchTask.
     */
    fun onBackClick() = teldeRaRouter.goBack()

    private fun showConfirmationDialog() = showInfoDialog(
        request = InfoDialogRequest(
            title = resourcesManager.getString(TasksSubscriptionStrings.recommendedDialogTitle),
            negativeButtonLabel = resourcesManager.getString(TasksSubscriptionStrings.recommendedDialogNegative),
            positiveButtonLabel = resourcesManager.getString(TasksSubscriptionStrings.recommendedDialogPositive)
        ), requestCode = DISABLED_RECOMMENDED_REQUEST_CODE
    )

    private companion object {
        // The dialog is shown with this code, and onNavigationResult checks for the same code. If
        // the two stop matching, the negative button no longer disables the subscription.
        const val DISABLED_RECOMMENDED_REQUEST_CODE = 1
    }
}
