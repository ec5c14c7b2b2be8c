/*
 * Runs the card-binding page of the add-offer flow. On the first view connection it loads the
 * payment form parameters and sends them to the view, which later reports back through
 * onBindCardSuccess or the dialog methods. After a card is bound, the executor cards are
 * refreshed, and then either the controller steps back twice or it continues the offer, which can
 * finish the flow, show a trial result, route to a payment variant or start a recharge. Dialog and
 * recharge outcomes come back through onNavigationResult, matched by the request codes in the
 * companion object, and a recharge result leads to processing its payment order.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation

import android.net.Uri
import qualeRix.AddOfferAction
import addoffer.cache.AddOfferContextRepository
import app.modules.StringRes
import app.payment3.PaymentFlowState
import app.resources.ResourceProvider
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.GetFormInfo
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.RefreshExecutorCards
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class BindExecutorCardController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val getFormInfo: GetFormInfo,
    private val pageRouter: AddOfferPresenter,
    private val offerEditorContinue: Continue,
    private val refreshExecutorCards: RefreshExecutorCards,
    private val request: BindExecutorCardRequest,
    private val processPaymentOrder: ProcessPaymentOrder,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val dataLocker: DataLocker,
    private val getOfferEditor: GetOfferEditor,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * These codes tell onNavigationResult which dialog or screen produced a result, so each must
     * stay distinct.
     */
    companion object {
        private const val CARD_NOT_BOUND_DIALOG_CODE = 1
        private const val CARD_BIND_ERROR_DIALOG_CODE = 2
        private const val BIND_CARD_CALLBACK_URI_CARD_ID_PARAM = "cardId"
        private const val RECHARGE_REQUEST_CODE = 3

    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Later reconnections do not fetch the form info again.
        if (isFirstConnection) {
            launchTask {
                when (val result = getFormInfo.execute()) {
                    is GetFormInfo.FormInfoResult.Success -> {
                        // The URLs and POST parameters go to the view unchanged, and only the view
                        // uses them.
                        sendViewAction(
                            PaymentFlowState.FormInfo(
                                result.url,
                                result.urlEncodedPostParam,
                                result.successUrl,
                                result.failureUrl,
                                result.isPost
                            )
                        )
                    }

                    is GetFormInfo.FormInfoResult.Error -> showError(result.networkError)
                }.exhaustive
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Dismissing either card dialog leaves the page, while a null or unknown code matches no
        // branch here.
        when (requestCode) {
            CARD_NOT_BOUND_DIALOG_CODE -> pageRouter.goBack()
            CARD_BIND_ERROR_DIALOG_CODE -> pageRouter.goBack()
        }
        if (requestCode == RECHARGE_REQUEST_CODE && requestResult is RechargeResult) {
            // The purchase type is forced non-null, so a recharge result without one throws
            // NullPointerException.
            processOrder(requestResult.orderId, requestResult.purchaseType!!)
        }
    }

    private fun processOrder(orderId: Long, purchaseType: PurchaseType) {
        launchTask {
            // Success and InProcess are handled alike and finish the flow with false.
            when (val processResult = processPaymentOrder.invoke(orderId, purchaseType, null)) {
                is ProcessPaymentOrder.Result.Success, is ProcessPaymentOrder.Result.InProcess ->
                    pageRouter.finishAddOfferWithSuccess(false)
                is ProcessPaymentOrder.Result.Fail -> {
                    val buttonText = resourcesManager.getString(StringRes.buttonOk)
                    val errorText = resourcesManager.getString(StringRes.paymentErrorMessage)
                    // No request code is passed here, so closing this failure dialog reaches none
                    // of the branches in onNavigationResult.
                    requestDialog(
                        InfoDialogRequest(
                            message = errorText,
                            positiveButtonLabel = buttonText,
                        )
                    )
                }
                is ProcessPaymentOrder.Result.Error -> showError(processResult.networkError)
            }
        }
    }

    fun showCardNotBoundDialog() {
        val buttonText = resourcesManager.getString(StringRes.buttonOk)
        val descriptionText = resourcesManager.getString(StringRes.cardNotBoundMessage)
        // Passing CARD_NOT_BOUND_DIALOG_CODE makes dismissing this dialog call goBack through
        // onNavigationResult.
        requestDialog(
            InfoDialogRequest(
                message = descriptionText,
                positiveButtonLabel = buttonText.uppercase(),
            ),
            CARD_NOT_BOUND_DIALOG_CODE
        )
    }

    fun onBindCardSuccess(uri: Uri) {
        launchTask {
            // The request decides between the two paths: refresh and step back, or refresh and
            // continue the offer.
            if (request.isGoBackAfterSuccess()) {
                // parseLong throws NumberFormatException when the cardId parameter is missing or
                // not numeric.
                val cardId = java.lang.Long.parseLong(uri.getQueryParameter(BIND_CARD_CALLBACK_URI_CARD_ID_PARAM))
                when (val result = refreshExecutorCards.execute(cardId, request.getTaskId(), request.getOfferId())) {
                    is RefreshExecutorCards.RefreshResult.Error -> showError(result.networkError)
                    is RefreshExecutorCards.RefreshResult.Success -> {
                        // goBack is called twice, so on success the router steps back two times.
                        pageRouter.goBack()
                        pageRouter.goBack()
                    }
                }
            } else {
                val cardId = java.lang.Long.parseLong(uri.getQueryParameter(BIND_CARD_CALLBACK_URI_CARD_ID_PARAM))
                val refreshResult = refreshExecutorCards.execute(cardId, request.getTaskId(), request.getOfferId())
                // The continue step runs only after a successful refresh, and an error ends the
                // task after it is shown.
                if (refreshResult is RefreshExecutorCards.RefreshResult.Error) {
                    showError(refreshResult.networkError)
                    return@launchTask
                }
                when (val result = offerEditorContinue.invoke(request.getTaskId())) {
                    Continue.ContinueResult.OfferAdded -> pageRouter.finishAddOfferWithSuccess(false)
                    is Continue.ContinueResult.TrialActivated -> {
                        // The flow is not finished here; it finishes when the view calls
                        // onTrialSuccessDialogClosed.
                        sendViewAction(PaymentFlowState.SuccessWithTrial(result.days))
                    }
                    is Continue.ContinueResult.NeedAddExecutorCart -> pageRouter.goBack()
                    // Routing to the payment variant page instead of finishing, for offers whose
                    // payment variant is not chosen yet.
                    Continue.ContinueResult.NeedPointPaymentVariant ->
                        pageRouter.navigateTo(AddOfferAction.PaymentVariant)
                    is Continue.ContinueResult.Error -> showError(result.networkError)
                    is Continue.ContinueResult.LackOfMoney -> requestRecharge(result)
                }.exhaustive
            }
        }
    }

    /**
     * Reads the task id from the add-offer context and the offer uuid from the editor while the
     * DataLocker is held, then opens the recharge screen for the missing amount.
     */
    private suspend fun requestRecharge(result: Continue.ContinueResult.LackOfMoney) {
        val taskId: Long
        val offerUuid: String
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking itself fails
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The context must exist; if it is absent the forced non-null throws
            // NullPointerException, and the finally block still unlocks.
            val addOfferContext = addOfferContextRepository.get()!!
            taskId = addOfferContext.taskId
            val offerEditor = getOfferEditor.invoke()
            offerUuid = offerEditor.uuid
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Navigation runs only after the unlock, so the lock is not held while the recharge screen
        // is open.
        navigateTo(
            RechargeAccountRequest.ForBid(
                actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER,
                initialAmount = result.lackAmount,
                objectId = result.objectId,
                objectType = result.objectType,
                taskId = taskId,
                solutionUuid = offerUuid
            ),
            RECHARGE_REQUEST_CODE
        )
    }

    fun showCardBindErrorDialog() {
        val btnText = resourcesManager.getString(StringRes.buttonOk)
        val errorText = resourcesManager.getString(StringRes.cardBindErrorMessage)

        // Tagged with CARD_BIND_ERROR_DIALOG_CODE, so closing this dialog also leaves the page.
        requestDialog(
            request = InfoDialogRequest(message = errorText, positiveButtonLabel = btnText.uppercase()),
            requestCode = CARD_BIND_ERROR_DIALOG_CODE
        )
    }

    fun onTrialSuccessDialogClosed() {
        // Only the trial path passes true to finishAddOfferWithSuccess; every other finishing path
        // in this class passes false.
        launchTask { pageRouter.finishAddOfferWithSuccess(true) }
    }

    fun close() {
        // Leaves the page without refreshing cards or continuing the offer.
        pageRouter.goBack()
    }

}
