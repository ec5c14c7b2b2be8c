package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.users.CheckSelfEmployedState
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import errors.NetworkErrorMapper
import res.StringResources
import resources.ResourcesManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class CheckSelfEmployedController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val checkSelfEmployedState: CheckSelfEmployedState,
    private val resourcesManager: ResourcesManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Request codes tell the two dialogs apart. Only a Positive or Custom action closes the
     * screen; any other action leaves it open.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when {
            requestCode == INFO_DIALOG_CHECK && requestResult is InfoDialogResult -> {
                when (requestResult.result) {
                    is InfoDialogResult.Action.Custom, InfoDialogResult.Action.Positive -> {
                        finish(BusinessStatusResult.CheckSelfEmployedInProcess)
                    }
                    else -> Unit
                }
            }
            requestCode == INFO_DIALOG_ERROR && requestResult is InfoDialogResult -> {
                when (requestResult.result) {
                    is InfoDialogResult.Action.Custom, InfoDialogResult.Action.Positive -> {
                        finish(BusinessStatusResult.CheckSelfEmployedError)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Loading changes produce no UI update in this controller.
     */
    override fun onLoadingChanged(isLoading: Boolean) = Unit

    fun onCheckButtonClick() {
        withProgress {
            when (val result = checkSelfEmployedState()) {
                is CheckSelfEmployedState.Result.InProcess -> {
                    // Each dialog carries its own request code so onNavigationResult can map the
                    // answer to the matching BusinessStatusResult.
                    showDialog(
                        InfoDialogRequest(
                            title = resourcesManager(StringResources.status_check),
                            message = resourcesManager(StringResources.status_check_in_process),
                            positive = resourcesManager(StringResources.try_again)
                        ),
                        INFO_DIALOG_CHECK
                    )
                }
                is CheckSelfEmployedState.Result.Error -> {
                    // The message is mapped from the network error; the button label is the OK
                    // string upper-cased.
                    showDialog(
                        InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.error, resourcesManager),
                            positive = resourcesManager(StringResources.ok).toUpperCase()
                        ),
                        INFO_DIALOG_ERROR
                    )
                }
            }
        }
    }


    companion object {

        /**
         * These codes must stay distinct, because onNavigationResult routes dialog answers by code
         * and result type.
         */
        private const val INFO_DIALOG_CHECK = 1
        private const val INFO_DIALOG_ERROR = 2
    }
}
