/*
 * Drives a document-validation screen by turning requests, interactor results and dialog results
 * into view actions and navigation. On first connection the incoming DalbeDexRequest picks the
 * opening state. Proceeding calls UpdateApproveParamWithUpdateValidationParams, whose result leads
 * to the SDK screen, an error, a citizenship dialog, a recharge flow or a charge dialog. That
 * dialog's positive button calls the same interactor again with the charge accepted. Request codes
 * pair each dialog shown with its branch in onNavigationResult, and onTokenExpired blocks its
 * caller while validation params reload.
 */
package com.zalmefen.dalbeDexImpl.presentation

import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParamWithUpdateValidationParams
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.identity
import errors2.NetworkErrorMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import java.io.Serializable
import java.util.Locale
import app.data.results.PaymentConfigLoader
import resourceKeys.ColorKeys
import resourceKeys.StringKeys
import app.resources.ResourceProvider

/**
 * Implements DalbeDexNavigator so the view can ask for states, while the constructor-injected
 * interactors supply results and the resource provider supplies localized texts and colors.
 */
internal class DalbeDexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val request: DalbeDexRequest,
    private val updateApproveParamWithUpdateValidationParams: UpdateApproveParamWithUpdateValidationParams,
    private val resourcesManager: ResourceProvider,
    private val registerDalbeDex: RegisterDalbeDex,
    private val updateValidationParams: UpdateValidationParams,
    private val getPaymentConfig: PaymentConfigLoader
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies = baseControllerDependencies,
), DalbeDexNavigator {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only the first connection picks a state, so a reconnect does not resend the opening
        // action and reset what the view already shows.
        if (!isFirstConnection) return
        // Calling identity() on the when makes it an expression, so the compiler requires every
        // DalbeDexRequest subtype to be handled.
        when (request) {
            is DalbeDexRequest.ShowGreetings -> sendViewAction(DalbeDexState.ShowGreetings(false))
            is DalbeDexRequest.ShowFinalReject -> showFinalReject(request.reasonText)
            is DalbeDexRequest.ShowReject -> showReject(request.reasonText)
            is DalbeDexRequest.ShowSuccess -> showSuccess()
            is DalbeDexRequest.ShowSuccessBalanceReplenishment -> sendViewAction(
                DalbeDexState.ShowSuccessBalanceReplenishment(true)
            )
            is DalbeDexRequest.ShowSumSub -> checkAndShowSumSub()
        }.identity
    }

    private fun checkAndShowSumSub() {
        launchTask {
            // Asks with the charge accepted up front; greetings are sent for every outcome, and
            // only SuccessSdk also opens the SDK screen, so errors and other results here end on
            // greetings without a dialog.
            when (val result = updateApproveParamWithUpdateValidationParams.execute(isAcceptCharge = true)) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    sendViewAction(DalbeDexState.ShowGreetings(false))
                    showSumsub(result.sumsubUrl, result.sumsubToken, result.sumsubFlowName)
                }
                else -> sendViewAction(DalbeDexState.ShowGreetings(false))
            }
        }
    }

    // Blocks the calling thread until fresh validation params are loaded.
    fun onTokenExpired(): String? {
        // Any result other than SuccessSdk, errors included, yields null to the caller.
        return runBlocking {
            (updateValidationParams.execute() as? UpdateValidationParams.Result.SuccessSdk)?.sumsubToken
        }
    }

    override fun showSuccess() {
        launchInScope {
            sendViewAction(DalbeDexState.ShowSuccess)
        }
    }

    override fun showSuccessBalanceReplenishment(amount: Int) {
        // The help URL and the amount fill the string's format arguments, and HTML support makes
        // the link clickable; a click returns as UrlClicked through onNavigationResult under this
        // dialog's request code.
        showInfoDialog(
            request = InfoDialogRequest(
                message = resourcesManager.getString(
                    StringKeys.chargeMessage,
                    NavigationConst.ConstantUrls.DOC_VALIDATION_HELP_URL.url,
                    amount.toString()
                ),
                messageSupportHtml = true,
                isCancelable = true,
                positiveButtonLabel = resourcesManager.getString(StringKeys.chargeConfirmButton)
                    .uppercase(Locale.getDefault()),
                negativeButtonLabel = resourcesManager.getString(StringKeys.chargeCancelButton)
                    .uppercase(Locale.getDefault()),
                htmlLinkStyle = InfoDialogRequest.HtmlLinkStyle.Normal(
                    resourcesManager.getColor(ColorKeys.link),
                ),
            ),
            requestCode = REQUEST_CODE_INFO_DIALOG_VALIDATED,
        )
    }

    /** The navigator's form: no reason, so the page keeps its own subtitle. */
    override fun showFinalReject() = showFinalReject(reasonText = "")

    /**
     * The reason text is passed through unchanged, so the navigator overload sends an empty
     * string.
     */
    fun showFinalReject(reasonText: String) {
        launchInScope {
            sendViewAction(DalbeDexState.ShowFinalReject(reasonText))
        }
    }

    fun showReject(reasonText: String) {
        launchInScope {
            sendViewAction(DalbeDexState.ShowReject(reasonText))
        }
    }

    override fun showRechargeAccount(amount: Int) {
        launchInScope {
            // A config load failure shows the network error and does not navigate.
            when (val result = getPaymentConfig.load()) {
                is PaymentConfigLoader.PaymentConfigResult.Error -> showError(result.networkError)
                is PaymentConfigLoader.PaymentConfigResult.Success -> {
                    // The config's minimal amount becomes the starting amount, while the deficit
                    // passed in becomes minAmount; with a deficit of 300 and a config minimum of
                    // 500, the form opens at 500 with a floor of 300.
                    val initialAmount = result.paymentConfig.minimalRechargeAmount
                    // The view action goes out before navigation, inside the same launched block.
                    sendViewAction(DalbeDexState.ShowRechargeAccount(true))
                    navigateTo(
                        RechargeAccountRequest.Recharge(
                            actionOrigin = RechargeAccountRequest.ActionOrigin.DOC_VALIDATION,
                            initialAmount = initialAmount,
                            action = RechargeAccountRequest.SuccessRedirectType.DOCUMENTS,
                            minAmount = amount,
                        )
                    )
                }
            }
        }
    }

    fun openUrl(url: String) {
        navigateTo(
            OpenYoudoUrlRequest(
                url,
                resourcesManager.getString(StringKeys.openUrlTitle)
            )
        )
    }

    fun onValidationPending() {
        launchInScope {
            // The interactor's result is discarded, so nothing on screen changes here.
            registerDalbeDex.execute()
        }
    }

    override fun showCitizenshipCheck() {
        // Unlike the other show methods, this sends the action directly instead of inside
        // launchInScope.
        sendViewAction(DalbeDexState.ShowCitizenshipCheck(true))
    }

    override fun showPendingVerification() {
        launchInScope {
            sendViewAction(DalbeDexState.ShowPendingVerification(true))
        }
    }

    fun showGreetings() {
        sendViewAction(DalbeDexState.ShowGreetings(true))
    }

    fun showAbout() {
        sendViewAction(DalbeDexState.ShowAbout(true))
    }

    private fun onProceedClick(accept: Boolean) {
        launchTask {
            // The when is made exhaustive by identity, so a new Result subtype must be handled
            // here too.
            when (val result = updateApproveParamWithUpdateValidationParams.execute(isAcceptCharge = accept)) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    showSumsub(result.sumsubUrl, result.sumsubToken, result.sumsubFlowName)
                }
                is UpdateValidationParams.Result.Error -> showError(result.networkError)
                is UpdateValidationParams.Result.CitizenshipNotAllowed -> {
                    showInfoDialog(
                        request = InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                            neutralButtonLabel = resourcesManager.getString(StringKeys.okButton),
                        ),
                        requestCode = REQUEST_CODE_INFO_CITIZENSHIP_DIALOG,
                    )
                }
                is UpdateValidationParams.Result.SelectCitizenship -> {
                    showCitizenshipCheck()
                }
                is UpdateValidationParams.Result.NoMoney -> {
                    // The shortfall is passed as the amount, so it becomes the recharge minimum.
                    showRechargeAccount(result.deficitAmount)
                }
                is UpdateValidationParams.Result.AcceptCharge -> {
                    // Showing the charge dialog closes a loop: its positive button calls
                    // onProceedClick(accept = true), which runs the interactor again.
                    showSuccessBalanceReplenishment(result.amount)
                }
            }.identity
        }
    }

    private fun closeScreen() {
        cancelActivity()
    }

    /**
     * Branches are chosen by request code; results for any other code fall through both branches
     * and are ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when {
            // The charge dialog's result must be an InfoDialogResult; actions other than positive,
            // negative and URL click do nothing.
            requestCode == REQUEST_CODE_INFO_DIALOG_VALIDATED && requestResult is InfoDialogResult -> {
                when (requestResult.action) {
                    is InfoDialogResult.Action.PositivePressed -> onProceedClick(accept = true)
                    is InfoDialogResult.Action.NegativePressed -> closeScreen()
                    is InfoDialogResult.Action.UrlClicked -> openUrl(requestResult.action.url)
                    else -> Unit
                }
            }
            // Any result under the citizenship code, null included, closes the screen, since that
            // dialog only offers acknowledgement.
            requestCode == REQUEST_CODE_INFO_CITIZENSHIP_DIALOG -> {
                cancelActivity()
            }
        }
    }

    override fun showSumsub(url: String, token: String, flowName: String) {
        sendViewAction(DalbeDexState.ShowSumsub(url, token, flowName))
    }

    companion object {
        /**
         * The two codes only need to differ so that each dialog's result reaches its own branch.
         */
        private const val REQUEST_CODE_INFO_DIALOG_VALIDATED = 1
        private const val REQUEST_CODE_INFO_CITIZENSHIP_DIALOG = 0
    }
}
