/*
 * Handles user actions and lifecycle events for the screen that shows a tariff and its recurrent
 * payment switch. Clicks become TariffsAction values sent to the tariff router, mostly inside
 * launchTask. Turning the switch off opens a confirmation dialog. Its answer comes back through
 * onNavigationResult under a fixed request code, and only a positive answer calls the cancel
 * interactor. The first connection loads data through InitGarvaZa and renders with the Init
 * reason, while later connections only re-render.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.CancelRecurrentPayment
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.InitGarvaZa
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.IsRecurrentEnabled
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider

internal class GarvaZaController constructor(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initGarvaZa: InitGarvaZa,
    private val tariffRouter: TariffsActionHandler,
    private val isRecurrentEnabled: IsRecurrentEnabled,
    private val cancelRecurrentPaymentInteractor: CancelRecurrentPayment,
    private val resourcesManager: ResourceProvider,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onCardClick() {
        launchTask {
            tariffRouter.handleAction(TariffsAction.CardInfoAction)
        }
    }

    /**
     * Turning the switch on first asks isRecurrentEnabled. The user is routed to card binding only
     * when it returns false; otherwise nothing more happens here. Turning it off does not cancel
     * anything directly but waits for the dialog answer.
     */
    fun onChangeRecurrentState(isChecked: Boolean) {
        launchTask {
            if (isChecked) {
                val isSavedCardExists = isRecurrentEnabled.invoke()

                if (!isSavedCardExists) {
                    tariffRouter.handleAction(TariffsAction.BindCardAction)
                }
            }

            if (!isChecked) {
                val negativeButtonLabel = resourcesManager.getString(StringKeys.cancelRecurrentDecline)
                val positiveButtonLabel = resourcesManager.getString(StringKeys.cancelRecurrentConfirm)

                showInfoDialog(
                    InfoDialogRequest(
                        title = resourcesManager.getString(StringKeys.cancelRecurrentTitle),
                        positiveButtonLabel = positiveButtonLabel,
                        negativeButtonLabel = negativeButtonLabel
                    ),
                    requestCode = REQUEST_CODE_CANCEL_RECURRENT_ENABLED_DIALOG
                )
            }
        }
    }

    /**
     * Unlike the other handlers, this one calls the router directly rather than inside launchTask.
     */
    fun onBackClick() {
        tariffRouter.handleAction(TariffsAction.GarneNoPackageAction)
    }

    /**
     * When isFirstConnection is true, the init interactor runs and any network error it returns is
     * shown. When it is false, loading is skipped and only updateUi is called with Init.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate(GarvaZaUpdateReason.Init) {
                val result = initGarvaZa.invoke()
                if (result is InitGarvaZa.InvokeResult.Error) {
                    showError(result.networkError)
                }
            }
        } else {
            updateUi(GarvaZaUpdateReason.Init)
        }
    }

    /**
     * Only the cancel-recurrent dialog's code is handled. Positive starts the cancel, while
     * Negative and Dismissed both send BackAction; any other code or result type is ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_CANCEL_RECURRENT_ENABLED_DIALOG -> when (requestResult) {
                is InfoDialogResult -> when (requestResult.action) {
                    InfoDialogResult.Action.PositivePressed -> {
                        cancelRecurrentPayment()
                    }
                    InfoDialogResult.Action.NegativePressed -> {
                        tariffRouter.handleAction(TariffsAction.BackAction)
                    }
                    InfoDialogResult.Action.Dismissed -> {
                        tariffRouter.handleAction(TariffsAction.BackAction)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Success needs no handling here; only Error is shown through showError.
     */
    private fun cancelRecurrentPayment() {
        launchTask {
            when (val cancelRecurrentPayment = cancelRecurrentPaymentInteractor.invoke()) {
                is CancelRecurrentPayment.Result.Success -> {
                }
                is CancelRecurrentPayment.Result.Error -> {
                    showError(cancelRecurrentPayment.networkError)
                }
            }.exhaustive
        }
    }

    private companion object {
        /**
         * The same value is passed to showInfoDialog and matched in onNavigationResult, so the
         * dialog answer reaches this controller's branch.
         */
        const val REQUEST_CODE_CANCEL_RECURRENT_ENABLED_DIALOG = 42
    }
}
