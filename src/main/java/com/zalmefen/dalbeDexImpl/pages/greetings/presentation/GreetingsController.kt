/*
 * Drives the greetings screen's actions. On the first view connection it loads the initial data
 * and then calls updateApproveParam with false. The continue button runs updateValidationParams
 * and turns each result into a navigation, an error or an info dialog. All work runs inside
 * launchTaskAndUpdate blocks from BaseController2. The info dialog is opened with
 * REQUEST_CODE_SIMPLE_ERROR_DIALOG, so closing it comes back through onNavigationResult, which
 * calls updateUi.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.presentation

import greetingsdata.GreetingsAnalytic
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.InitGreetings
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import resourceKeys.StringKeys

internal class GreetingsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val greetingsAnalytic: GreetingsAnalytic,
    private val resourcesManager: ResourceProvider,
    private val updateValidationParams: UpdateValidationParams,
    private val dalbeDexRouter: DalbeDexNavigator,
    private val initGreetings: InitGreetings,
    private val updateApproveParam: UpdateApproveParam
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {
    /**
     * This is a suspend function, so it can only be called from a launched task such as the
     * launchTaskAndUpdate blocks below.
     */
    private suspend fun fetchInitData(): InitGreetings.Result {
        return initGreetings.invoke()
    }

    /**
     * Only asks for a UI refresh and never calls fetchInitData, unlike onReloadRequested.
     */
    fun reloadData() {
        updateUi()
    }

    fun onContinueClick() {
        launchTaskAndUpdate {
            // The click is tracked before validation runs, so it is recorded whatever the result
            // is.
            greetingsAnalytic.trackContinueClick()
            // The when is used as a value through exhaustive, so if Result is sealed, a new
            // subtype without a branch here fails to compile.
            when (val result = updateValidationParams.execute()) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    dalbeDexRouter.showSumsub(
                        url = result.sumsubUrl,
                        token = result.sumsubToken,
                        flowName = result.sumsubFlowName
                    )
                }
                is UpdateValidationParams.Result.Error -> {
                    showError(result.networkError)
                }
                is UpdateValidationParams.Result.CitizenshipNotAllowed -> {
                    // This result gets a dialog instead of showError: the network error is mapped
                    // to message text, and the dialog has a single OK button label.
                    val infoDialogRequest = InfoDialogRequest(
                        message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                        positiveButtonLabel = resourcesManager.getString(StringKeys.dialogOk)
                    )

                    // Request code 0 makes the dialog's close return through onNavigationResult,
                    // which then refreshes the UI.
                    showInfoDialog(infoDialogRequest, REQUEST_CODE_SIMPLE_ERROR_DIALOG)
                }
                is UpdateValidationParams.Result.SelectCitizenship -> {
                    dalbeDexRouter.showPendingVerification()
                }
                is UpdateValidationParams.Result.NoMoney -> {
                    dalbeDexRouter.showRechargeAccount(result.deficitAmount)
                }
                is UpdateValidationParams.Result.AcceptCharge -> {
                    dalbeDexRouter.showSuccessBalanceReplenishment(result.amount)
                }
            }.exhaustive
        }
    }

    fun onReloadRequested() {
        launchTaskAndUpdate {
            fetchInitData()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Only code 0 is handled; any other code, or null, does nothing.
        when (requestCode) {
            REQUEST_CODE_SIMPLE_ERROR_DIALOG -> {
                updateUi()
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Reconnections after the first skip this block, so a fresh load then needs
        // onReloadRequested.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                fetchInitData()
                // Runs after fetchInitData in the same task, so it starts only once the init load
                // has returned.
                updateApproveParam.execute(false)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_SIMPLE_ERROR_DIALOG = 0
    }
}
