/*
 * Handles user actions on the limited tariff screen and loads its data. Tariff change,
 * prolongation and card binding are forwarded to TariffsActionHandler as TariffsAction values.
 * Turning the recurrent switch off opens a confirmation dialog, and the cancellation runs later in
 * onNavigationResult, so the dialog request and the result check must use the same request code.
 * The first view connection runs InitLimitedTariff under the Init update reason, and later
 * connections only refresh the UI with that reason. Errors from both interactors go to
 * handleNetworkError from BaseController2.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.CancelRecurrentPayment
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.InitLimitedTariff
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys

/**
 * The first three dependencies are passed to BaseController2. resourcesManager is used here only
 * to build the cancel dialog's texts.
 */
internal class LimitedTariffController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initLimitedTariff: InitLimitedTariff,
    private val tariffRouter: TariffsActionHandler,
    private val cancelRecurrentPayment: CancelRecurrentPayment,
    private val resourcesManager: ResourceProvider
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Unlike the other handlers, this one dispatches CardInfoAction directly instead of inside
     * launchTask.
     */
    fun onTariffChangeClick() {
        tariffRouter.handleAction(TariffsAction.CardInfoAction)
    }

    /**
     * The prolong action is dispatched inside launchTask, like the switch handler.
     */
    fun onProlongClick() {
        launchTask {
            tariffRouter.handleAction(TariffsAction.BuyLimitedPackageAction)
        }
    }

    /**
     * Turning the switch on goes straight to card binding. Turning it off cancels nothing yet: it
     * only opens the confirmation dialog, and onNavigationResult does the cancellation.
     */
    fun onRecurrentSwitchChanged(isChecked: Boolean) {
        launchTask {
            if (isChecked) {
                tariffRouter.handleAction(TariffsAction.BindCardAction)
            } else {
                // Both button labels come from resources, so the dialog's wording changes only
                // through the string keys.
                val positiveButtonText = resourcesManager.getString(StringKeys.recurrentCancelConfirm)
                val negativeButtonText = resourcesManager.getString(StringKeys.recurrentCancelDismiss)

                val request = InfoDialogRequest(
                    message = resourcesManager.getString(StringKeys.recurrentCancelMessage),
                    positiveButtonLabel = positiveButtonText,
                    negativeButtonLabel = negativeButtonText
                )

                // The answer comes back to onNavigationResult with request code 42
                showInfoDialog(request, 42)
            }
        }
    }

    /**
     * Results are ignored when the request code or the result type does not match. Any dialog
     * action other than PositivePressed also does nothing, so only a confirmed dialog reaches
     * CancelRecurrentPayment.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == 42 && requestResult is InfoDialogResult) {
            if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                launchTask {
                    // A successful cancel needs no action here. Only Error is routed to
                    // handleNetworkError.
                    when (val result = cancelRecurrentPayment.invoke()) {
                        is CancelRecurrentPayment.CancelResult.Error -> handleNetworkError(result.networkError)
                        is CancelRecurrentPayment.CancelResult.Success -> Unit
                    }.exhaustive
                }
            }
        }
    }

    /**
     * Only the first connection calls initLimitedTariff. Error results go to handleNetworkError, and
     * every other result is ignored here.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        when {
            // The update reason is Init for this load and for later reconnections alike.
            isFirstConnection -> launchTaskAndUpdate(LimitedTariffUpdateReason.Init) {
                when (val result = initLimitedTariff.invoke()) {
                    is InitLimitedTariff.Result.Error -> handleNetworkError(result.networkError)
                    else -> Unit
                }
            }
            else -> {
                // Later connections do no loading and reuse the Init reason.
                // LimitedTariffPresenter reads that reason as no animation, so a recreated view
                // gets its switch set without animating.
                updateUi(LimitedTariffUpdateReason.Init)
            }
        }
    }

    companion object
}
