/*
 * Handles user actions on the reject page. Retry runs updateValidationParams in a coroutine and
 * turns each result into a navigation step or a dialog. Cancel closes the activity. A
 * neutral-button result from the citizenship dialog also closes it, because its request code is
 * checked in onNavigationResult.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import resourceKeys.StringKeys

internal class RejectController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val dalbeDexRouter: DalbeDexNavigator,
    private val updateValidationParams: UpdateValidationParams
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Nothing to reload when the connection returns, since the page's reducer loads no data.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        /* no op */
    }

    /**
     * Each click starts a new coroutine, so every tap on retry calls updateValidationParams again.
     */
    fun onAgainClick() {
        launch {
            // Because of exhaustive, a new Result subtype fails to compile until it is handled
            // here.
            when (val result = updateValidationParams.execute()) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    // A successful SDK result passes the URL, the token and the flow name to the
                    // navigator, in that order.
                    dalbeDexRouter.showSumsub(
                        result.sumsubUrl,
                        result.sumsubToken,
                        result.sumsubFlowName
                    )
                }

                is UpdateValidationParams.Result.Error -> {
                    showError(result.networkError)
                }

                is UpdateValidationParams.Result.CitizenshipNotAllowed -> {
                    // The dialog message is built from the network error by NetworkErrorMapper,
                    // and the button label comes from the string resources.
                    val data = InfoDialogRequest(
                        message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                        neutralButtonLabel = resourcesManager.getString(StringKeys.dialogNeutralButton)
                    )
                    // INFO_NEUTRAL ties this dialog's result to onNavigationResult, which closes
                    // the activity once the dialog is dismissed.
                    showInfoDialog(data, requestCode = INFO_NEUTRAL)
                }

                is UpdateValidationParams.Result.SelectCitizenship -> {
                    dalbeDexRouter.showPendingVerification()
                }

                is UpdateValidationParams.Result.NoMoney -> {
                    // The deficit amount is passed on so the recharge screen can show how much is
                    // missing.
                    dalbeDexRouter.showRechargeAccount(result.deficitAmount)
                }

                is UpdateValidationParams.Result.AcceptCharge -> {
                    dalbeDexRouter.showSuccessBalanceReplenishment(result.amount)
                }
            }.exhaustive
        }
    }

    fun onCancelClick() {
        cancelActivity()
    }

    /**
     * Any other request code, including null, is ignored.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            INFO_NEUTRAL -> cancelActivity()
        }
    }

    companion object {
        private const val INFO_NEUTRAL = 0
    }
}
