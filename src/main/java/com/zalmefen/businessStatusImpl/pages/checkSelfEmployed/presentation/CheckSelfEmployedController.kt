/*
 * Runs the self-employed status check when the user presses the check button, then closes the
 * screen based on the outcome. The check runs under a progress task. Its result opens one of two
 * info dialogs, each sent with its own request code. The dialog's answer comes back through
 * onNavigationResult, which uses that code to pick the BusinessStatusResult the activity finishes
 * with.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.users.CheckSelfEmployedState
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import errors2.NetworkErrorMapper
import res.StringResources
import app.resources.ResourceProvider as ResourcesManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * Only checkSelfEmployedState and resourcesManager are kept as fields; the other constructor
 * values go straight to BaseController2.
 */
class CheckSelfEmployedController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val checkSelfEmployedState: CheckSelfEmployedState,
    private val resourcesManager: ResourcesManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Request codes tell the two dialogs apart. Only a positive press or a dismissal closes the
     * screen; any other action leaves it open.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when {
            // Both the code and the result type must match; an unknown code or another result type
            // falls through and nothing happens.
            requestCode == INFO_DIALOG_CHECK && requestResult is InfoDialogResult -> {
                when (requestResult.action) {
                    is InfoDialogResult.Action.Dismissed, InfoDialogResult.Action.PositivePressed -> {
                        // The check dialog finishes with CheckSelfEmployedInProcess.
                        finishActivityWithSuccess(BusinessStatusResult.CheckSelfEmployedInProcess)
                    }
                    else -> Unit
                }
            }
            requestCode == INFO_DIALOG_ERROR && requestResult is InfoDialogResult -> {
                when (requestResult.action) {
                    is InfoDialogResult.Action.Dismissed, InfoDialogResult.Action.PositivePressed -> {
                        // The error path also finishes through finishActivityWithSuccess, with
                        // CheckSelfEmployedError as the result.
                        finishActivityWithSuccess(BusinessStatusResult.CheckSelfEmployedError)
                    }
                    else -> Unit
                }
            }
        }
    }

    fun onLoadingChanged(isLoading: Boolean) = Unit

    fun onCheckButtonClick() {
        // The dialog is requested only after execute returns inside the progress task.
        launchTaskWithProgress {
            when (val result = checkSelfEmployedState.execute()) {
                is CheckSelfEmployedState.Result.Success -> {
                    // A success opens the dialog tagged INFO_DIALOG_CHECK, with try_again as its
                    // button label.
                    requestDialog(
                        InfoDialogRequest(
                            title = resourcesManager.getString(StringResources.status_check),
                            message = resourcesManager.getString(StringResources.status_check_in_process),
                            positiveButtonLabel = resourcesManager.getString(StringResources.try_again)
                        ),
                        INFO_DIALOG_CHECK
                    )
                }
                is CheckSelfEmployedState.Result.Error -> {
                    // This dialog has no title; its message comes from NetworkErrorMapper and its
                    // OK label is upper-cased.
                    requestDialog(
                        InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                            positiveButtonLabel = resourcesManager.getString(StringResources.ok).uppercase()
                        ),
                        INFO_DIALOG_ERROR
                    )
                }
            }
        }
    }


    companion object {

        /**
         * Each dialog request must use the constant its branch in onNavigationResult checks; if
         * both had the same value, every answer would go to the first branch.
         */
        private const val INFO_DIALOG_CHECK = 1
        private const val INFO_DIALOG_ERROR = 2
    }
}
