/*
 * Handles user actions on the details screen. The main button uploads the offer and turns the
 * outcome into either a payment view action or an error, and the tariff row sends its own action.
 * On the first view connection it runs the initial load and updates the UI, while later
 * connections only redraw. Returning from navigation with request code 0 closes the activity.
 */
package com.zalmefen.trialImpl.pages.details.presentation

import app.payment2.PaymentResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.interactors.UploadOffer.UploadResult.NeedCardBinding
import com.zalmefen.trialImpl.interactors.UploadOffer.UploadResult.NeedCardPayment
import com.zalmefen.trialImpl.interactors.UploadOffer.UploadResult.NeedCardPaymentWithProlongation
import com.zalmefen.trialImpl.interactors.UploadOffer.UploadResult.NetworkFailure
import com.zalmefen.trialImpl.interactors.UploadOffer.UploadResult.Success
import com.zalmefen.trialImpl.interactors.UploadOffer
import com.zalmefen.trialImpl.pages.details.interactors.InitCaltaRix
import com.zalmefen.utils.exhaustive
import caltarix.ProlongationStatus
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class CaltaRixController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initInfo: ProlongationStatus,
    private val initCaltaRix: InitCaltaRix,
    private val uploadOffer: UploadOffer
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    fun onMainButtonClick() {
        launchTask {
            // Each upload outcome maps to exactly one reaction. The trailing exhaustive makes the
            // when an expression, so every result type must have a branch.
            when (val uploadResult = uploadOffer()) {
                is NetworkFailure -> {
                    showError(uploadResult.error)
                }
                is Success -> {
                    sendViewAction(PaymentResult.Success)
                }
                is NeedCardPaymentWithProlongation -> {
                    // The task id comes from the status given at construction, while the amount,
                    // term, offer count, price and target object come from the upload result.
                    sendViewAction(
                        PaymentResult.TariffCardPayment(
                            taskId = initInfo.taskId,
                            amount = uploadResult.amount,
                            daysCont = uploadResult.daysCont,
                            offersCount = uploadResult.offerCount,
                            packageCost = uploadResult.price,
                            objectId = uploadResult.objectId,
                            objectType = uploadResult.objectType
                        )
                    )
                }
                is NeedCardPayment -> {
                    sendViewAction(
                        PaymentResult.AmountCardPayment(
                            taskId = initInfo.taskId,
                            amount = uploadResult.amount,
                            objectId = uploadResult.objectId,
                            objectType = uploadResult.objectType
                        )
                    )
                }
                is NeedCardBinding -> {
                    // Card binding passes only the target object and no amount.
                    sendViewAction(PaymentResult.CardBinding(uploadResult.objectId, uploadResult.objectType))
                }
            }.exhaustive
        }
    }

    fun onTariffClick() {
        launchTask {
            // Runs inside a task like the other actions, even though it does no work before
            // sending.
            sendViewAction(PaymentResult.CytaRix)
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // The base handling always runs first. The activity is closed only when the code is
        // exactly 0, so a null code never closes it.
        super.onNavigationResult(requestCode, requestResult, payload)
        if (requestCode == REQUEST_ACTIVITY_EVENT) {
            cancelActivity()
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Only the first connection triggers the load followed by a UI update. Reconnecting
            // re-renders the current state without loading again.
            launchTaskAndUpdate { initCaltaRix.invoke() }
        } else {
            updateUi()
        }
    }

    companion object {
        private const val REQUEST_ACTIVITY_EVENT = 0
    }
}
