/*
 * Acts as the RechargeRouter for the account recharge screen, turning routing calls into view
 * actions, dialogs, navigation or a finished activity. openWebPayment, close and showError each
 * send a PaymentNavigationAction, and showError also opens an info dialog. showRechargeOrder ends
 * the flow with a RechargeResult whose fields depend on the request kind. When a Recharge request
 * names a redirect, it opens a success screen before finishing. notifyConnected translates the
 * constructor's request into one RefillAccountScreenOpenEvent for analytics.
 */
package app.recharge2

import analytics.core.EventHandler
import app.inappreview.di.MessageKeys
import app.recharge.RechargeRouter
import app.resources.ResourceProvider
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.analytics.events.RefillAccountScreenOpenEvent
import com.zalmefen.cardpayment.PaymentSuccessRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import kotlin.coroutines.CoroutineContext

/**
 * The constructor request is read only by notifyConnected for analytics; showRechargeOrder takes
 * its request as a parameter, so the two may differ.
 */
class RechargeAccountPresenter(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val analyticsManager: EventHandler,
    private val request: RechargeAccountRequest
) : RechargeRouter, BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Forwards the web payment request unchanged inside a ShowWebPayment action.
     */
    override fun openWebPayment(request: WebPaymentRequest) {
        sendAction(PaymentNavigationAction.ShowWebPayment(request))
    }

    /**
     * Closing goes back to payment method selection rather than finishing the activity.
     */
    override fun close() {
        sendAction(PaymentNavigationAction.GoBackToPaymentMethods)
    }

    /**
     * Sends the user back to payment method selection first, then shows an error dialog whose
     * title and single button label both come from string resources.
     */
    override fun showError() {
        sendAction(PaymentNavigationAction.GoBackToPaymentMethods)

        showInfoDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(MessageKeys.rechargeErrorTitle),
                positiveButtonLabel = resourcesManager.getString(MessageKeys.rechargeErrorButton)
            ),
            null
        )
    }

    /**
     * amount is used only when a Recharge request opens the success screen; createdOrderId goes
     * into every RechargeResult.
     */
    override fun showRechargeOrder(
        rechargeRequest: RechargeAccountRequest,
        amount: Int,
        createdOrderId: Long
    ) {
        // ForPackage keeps its pack's purchase type and objectId, ForBid reports PurchaseType.BID
        // with no objectId, and Recharge leaves both null.
        when (rechargeRequest) {
            is RechargeAccountRequest.ForPackage -> {
                finishActivityWithSuccess(
                    RechargeResult(
                        orderId = createdOrderId,
                        purchaseType = rechargeRequest.packType.purchaseType,
                        objectId = rechargeRequest.objectId
                    )
                )
            }

            is RechargeAccountRequest.Recharge -> {
                val successRedirectType = rechargeRequest.action
                // With a redirect action the success screen is opened before the activity
                // finishes; without one the activity finishes with the same result and no success
                // screen.
                if (successRedirectType != null) {
                    // The redirect type maps by name onto PaymentSuccessRequest.RedirectType; as a
                    // when expression it must cover every SuccessRedirectType value.
                    navigateTo(
                        PaymentSuccessRequest(
                            amount = amount,
                            redirectType = when (successRedirectType) {
                                RechargeAccountRequest.SuccessRedirectType.BACK -> PaymentSuccessRequest.RedirectType.BACK
                                RechargeAccountRequest.SuccessRedirectType.PROFILE -> PaymentSuccessRequest.RedirectType.PROFILE
                                RechargeAccountRequest.SuccessRedirectType.DOCUMENTS -> PaymentSuccessRequest.RedirectType.DOCUMENTS
                            }
                        )
                    )
                    finishActivityWithSuccess(
                        RechargeResult(
                            orderId = createdOrderId,
                            purchaseType = null,
                            objectId = null
                        )
                    )
                } else {
                    finishActivityWithSuccess(
                        RechargeResult(
                            orderId = createdOrderId,
                            purchaseType = null,
                            objectId = null
                        )
                    )
                }
            }

            is RechargeAccountRequest.ForBid -> {
                // Bid purchases carry only the order id and the fixed BID type, with no objectId.
                finishActivityWithSuccess(
                    RechargeResult(
                        orderId = createdOrderId,
                        purchaseType = PurchaseType.BID,
                        objectId = null
                    )
                )
            }
        }
    }

    /**
     * Called on connection; only the first one logs the screen-open event, so reconnecting does
     * not report the screen again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Each ActionOrigin maps to the Origin of the same name; a new ActionOrigin value
            // needs a branch here, since this when yields a value.
            val refillAccountScreenOrigin = when (request.actionOrigin) {
                RechargeAccountRequest.ActionOrigin.DOC_VALIDATION ->
                    RefillAccountScreenOpenEvent.Origin.DOC_VALIDATION
                RechargeAccountRequest.ActionOrigin.BURGER_MENU ->
                    RefillAccountScreenOpenEvent.Origin.BURGER_MENU
                RechargeAccountRequest.ActionOrigin.OFFER ->
                    RefillAccountScreenOpenEvent.Origin.OFFER
                RechargeAccountRequest.ActionOrigin.BALANCE ->
                    RefillAccountScreenOpenEvent.Origin.BALANCE
                RechargeAccountRequest.ActionOrigin.TARIFFS ->
                    RefillAccountScreenOpenEvent.Origin.TARIFFS
            }
            // Non-null only when the origin is TARIFFS and the request is a ForPackage with a
            // tariffs origin; a ForBid opened from TARIFFS still gets null. RECHARGE is the one
            // name that changes, becoming REFILL_ACCOUNT_SCREEN.
            val refillAccountScreenTariffsOrigin =
                if (request.actionOrigin == RechargeAccountRequest.ActionOrigin.TARIFFS) {
                    (request as? RechargeAccountRequest.ForPackage)?.tariffsOrigin?.let { origin ->
                        when (origin) {
                            RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.PROFILE
                            RechargeAccountRequest.ForPackage.TariffsOrigin.ADDED_OFFER ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.ADDED_OFFER
                            RechargeAccountRequest.ForPackage.TariffsOrigin.RECHARGE ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.REFILL_ACCOUNT_SCREEN
                            RechargeAccountRequest.ForPackage.TariffsOrigin.POP_OVER ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.POP_OVER
                            RechargeAccountRequest.ForPackage.TariffsOrigin.NOTIFICATIONS ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.NOTIFICATIONS
                            RechargeAccountRequest.ForPackage.TariffsOrigin.PUSH_NOTIFICATION ->
                                RefillAccountScreenOpenEvent.TariffsOrigin.PUSH_NOTIFICATION
                        }
                    }
                } else {
                    null
                }
            // Recharge requests split into POSTPAYMENT or DEPOSIT by isPostPayment, packages into
            // UNLIMITED or LIMITED by packType, and bids are always BID.
            val refillAccountScreenPurchaseType = when(request) {
                is RechargeAccountRequest.Recharge -> {
                    if (request.isPostPayment) {
                        RefillAccountScreenOpenEvent.PurchaseType.POSTPAYMENT
                    } else {
                        RefillAccountScreenOpenEvent.PurchaseType.DEPOSIT
                    }
                }
                is RechargeAccountRequest.ForPackage -> {
                    when (request.packType) {
                        PackType.UNLIM_PACK -> RefillAccountScreenOpenEvent.PurchaseType.UNLIMITED
                        PackType.LIMIT_PACK -> RefillAccountScreenOpenEvent.PurchaseType.LIMITED
                    }
                }
                is RechargeAccountRequest.ForBid -> RefillAccountScreenOpenEvent.PurchaseType.BID
            }
            // Sent only for package requests. isLimited is true only for LIMIT_PACK; for
            // example, a 30-day UNLIM_PACK gives isLimited=false, duration=30.
            val refillAccountPackDuration = (request as? RechargeAccountRequest.ForPackage)?.let { forPackageRequest ->
                RefillAccountScreenOpenEvent.PackDuration(
                    isLimited = forPackageRequest.packDuration.type == PackType.LIMIT_PACK,
                    duration = forPackageRequest.packDuration.duration
                )
            }
            // taskId is read from the base request type, so it is sent for every request kind.
            val refillAccountTaskId = request.taskId

            // One event per first connection; tariffsOrigin and packDuration are null for requests
            // outside the package path, so a Recharge request sends both as null.
            analyticsManager.handleEvent(
                RefillAccountScreenOpenEvent(
                    origin = refillAccountScreenOrigin,
                    tariffsOrigin = refillAccountScreenTariffsOrigin,
                    purchaseType = refillAccountScreenPurchaseType,
                    packDuration = refillAccountPackDuration,
                    taskId = refillAccountTaskId
                )
            )
        }
    }
}
