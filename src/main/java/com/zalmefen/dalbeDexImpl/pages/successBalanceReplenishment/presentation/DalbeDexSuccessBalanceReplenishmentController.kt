/*
 * Drives the replenishment result screen by running ProcessPayment once, on the first view
 * connection, and acting on the result it returns. SuccessSdk opens the Sumsub flow with its URL,
 * token and flow name. SelectCitizenship shows pending verification, and AcceptCharge opens the
 * success screen with the amount. CitizenshipNotAllowed, Error and NoMoney show an info dialog
 * under one shared request code. A navigation result carrying that code sends the user to
 * showSuccess.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.ProcessPayment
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

internal class DalbeDexSuccessBalanceReplenishmentController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val paymentProcessor: ProcessPayment,
    private val router: DalbeDexNavigator,
    private val resourcesManager: ResourceProvider
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {

    private companion object {
        /**
         * All three dialogs share this request code, so onNavigationResult handles their results
         * the same way and cannot tell which dialog produced them.
         */
        const val BalanceReplenishmentErrorDialogTag = 1
    }

    private fun paymentVerificationDocuments() {
        launch {
            // Suspends while ProcessPayment polls, which can take up to three delayed attempts
            // before any navigation or dialog happens.
            when (val result = paymentProcessor()) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    router.showSumsub(result.sumsubUrl, result.sumsubToken, result.sumsubFlowName)
                }
                is UpdateValidationParams.Result.SelectCitizenship -> router.showPendingVerification()
                is UpdateValidationParams.Result.CitizenshipNotAllowed -> {
                    // The message comes from the network error through NetworkErrorMapper, and the
                    // dialog offers only a negative button.
                    showInfoDialog(
                        InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                            negativeButtonLabel = resourcesManager.getString(StringKeys.dialogButtonLabel)
                        ),
                        requestCode = BalanceReplenishmentErrorDialogTag
                    )
                }
                is UpdateValidationParams.Result.Error -> {
                    // Shows a fixed generic error text with a positive, accented button.
                    showInfoDialog(
                        InfoDialogRequest(
                            message = resourcesManager.getString(StringKeys.errorMessage),
                            accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED,
                            positiveButtonLabel = resourcesManager.getString(StringKeys.dialogButtonLabel)
                        ),
                        requestCode = BalanceReplenishmentErrorDialogTag
                    )
                }
                is UpdateValidationParams.Result.NoMoney -> {
                    // Shows the same generic dialog as Error; the deficit amount does not appear
                    // in it.
                    showInfoDialog(
                        InfoDialogRequest(
                            message = resourcesManager.getString(StringKeys.errorMessage),
                            accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED,
                            positiveButtonLabel = resourcesManager.getString(StringKeys.dialogButtonLabel)
                        ),
                        requestCode = BalanceReplenishmentErrorDialogTag
                    )
                }
                is UpdateValidationParams.Result.AcceptCharge -> {
                    router.showSuccessBalanceReplenishment(result.amount)
                }
            }.exhaustive
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The payment run starts only on the first connection, so a later reconnection does not
        // start another run.
        if (isFirstConnection) {
            launch {
                paymentVerificationDocuments()
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Any other request code, or null, is ignored.
        when (requestCode) {
            BalanceReplenishmentErrorDialogTag -> {
                router.showSuccess()
            }
        }
    }
}
