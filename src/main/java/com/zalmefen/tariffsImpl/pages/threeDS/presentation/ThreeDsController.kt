/*
 * Drives a 3-D Secure page. On the first connection it asks the view to load actionUrl with params
 * and starts initThreeDs, then reacts to redirects the view reports through handleRedirect:
 * failUrl shows a generic error, while successUrl marks the result received and runs
 * processPayment for orderId. Each outcome either sends ThreeDsSuccess to the view or opens an
 * info dialog, and closing that dialog sends BackAction to the router.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.InitThreeDs
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.SetResultReceived
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class ThreeDsController(
    dependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val router: TariffsActionHandler,
    private val actionUrl: String,
    private val params: String,
    private val successUrl: String,
    private val failUrl: String,
    private val orderId: Long,
    private val processPayment: ProcessPayment,
    private val resourcesManager: ResourceProvider,
    private val initThreeDs: InitThreeDs,
    private val setResultReceived: SetResultReceived
) : BaseController2(defaultCoroutineContext, updater, dependencies) {

    /**
     * Shows the localized generic error at once and marks the result received in a separate task,
     * so the dialog does not wait for it.
     */
    private fun showError() {
        showInfoDialog(resourcesManager.getString(StringKeys.error))
        launchTask { setResultReceived() }
    }

    private fun handlePayment() {
        launchTaskWithProgress {
            // Runs before updateUi so the refreshed state includes the received result; the
            // presenter hides the page content while resultReceived is set.
            setResultReceived()
            updateUi()
            val paymentStatus = processPayment.invoke(orderId)
            // Success and RecurrentFail both end in ThreeDsSuccess with the returned message,
            // InProcess and Fail show their message in a dialog, and Error is turned into text by
            // NetworkErrorMapper.
            when (paymentStatus) {
                is ProcessPayment.PaymentStatus.Success ->
                    sendViewAction(ThreeDsSuccess(paymentStatus.message))
                is ProcessPayment.PaymentStatus.RecurrentFail ->
                    sendViewAction(ThreeDsSuccess(paymentStatus.message))
                is ProcessPayment.PaymentStatus.InProcess -> showInfoDialog(paymentStatus.message)
                is ProcessPayment.PaymentStatus.Fail -> showInfoDialog(paymentStatus.message)
                is ProcessPayment.PaymentStatus.Error ->
                    showInfoDialog(NetworkErrorMapper.map(paymentStatus.networkError, resourcesManager))
            }.exhaustive
        }
    }

    // Request code 42 is handled in onNavigationResult once the dialog is closed
    private fun showInfoDialog(message: String) {
        val buttonText = resourcesManager.getString(StringKeys.ok)
        showInfoDialog(InfoDialogRequest(message = message, positiveButtonLabel = buttonText), 42)
    }

    /**
     * Matching is by substring and failUrl is tested first, so a URL containing both counts as a
     * failure; a URL matching neither is ignored.
     */
    fun handleRedirect(url: String) {
        if (url.contains(failUrl)) {
            showError()
        } else if (url.contains(successUrl)) {
            handlePayment()
        }
    }

    /**
     * Any other request code is ignored, as are the result and the payload.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == 42) {
            router.handleAction(TariffsAction.BackAction)
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The load request and initThreeDs run only on the first connection, so a reconnect does
        // not reload the page; updateUi runs on every connection.
        if (isFirstConnection) {
            sendViewAction(ThreeDsRequest(actionUrl, params))
            launchTask { initThreeDs() }
        }
        updateUi()
    }
}
