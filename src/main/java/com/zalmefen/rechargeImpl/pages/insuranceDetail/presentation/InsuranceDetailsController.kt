/*
 * Runs the insurance details screen and starts payment for the chosen insurance, choosing the
 * route from the request's PaymentInfo. Card payments navigate to the card screen under a request
 * code, and its result comes back through onNavigationResult. Other payments create a payment
 * order and open a web payment page. Platform payments only emit a view action; the matching
 * charge runs in onPlatformPaySuccess. All paths read the two constructor requests, whose
 * RechargeAccountRequest kind decides which bid and pack fields reach the backend.
 */
package com.zalmefen.rechargeImpl.pages.insuranceDetail.presentation

import com.zalmefen.app.navigation.DocumentViewRequest
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.platform.recharge.PayWithPlatform
import com.zalmefen.platform.recharge.PlatformPayRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.rechargeImpl.pages.insuranceDetail.navigation.InsuranceDetailsRequest
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import com.zalmefen.utils.exhaustive
import j50.ResourcesManager
import r70.StringResources
import u70.PaymentValidator
import v70.RechargeRouter
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class InsuranceDetailsController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val insuranceDetailsRequest: InsuranceDetailsRequest,
    private val rechargeAccountRequest: RechargeAccountRequest,
    private val rechargeRouter: RechargeRouter,
    private val createPaymentOrder: CreatePaymentOrder,
    private val resourcesManager: ResourcesManager,
    private val payWithPlatform: PayWithPlatform,
    private val rechargeRequestHandler: RechargeRequestHandler,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Runs in a launched job because startPayment suspends while the payment order is created.
     */
    fun onContinueButtonClicked() = launchJob {
        when(val paymentInfo = insuranceDetailsRequest.paymentInfo) {
            is InsuranceDetailsRequest.PaymentInfo.OtherPayment -> {
                // Card payments go through the card payment screen, others through a created payment order
                if (PaymentValidator.isCardPayment(paymentInfo.paymentSystemCode, paymentInfo.paymentTypeCode, paymentInfo.paymentMethod)) {
                    openCardPayment()
                } else {
                    startPayment()
                }
            }
            is InsuranceDetailsRequest.PaymentInfo.PlatformPayment -> openPlatformPayment()
        }
    }

    fun onDocumentClicked() = navigate(DocumentViewRequest(url = insuranceDetailsRequest.insuranceOfferLink))

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        // Results with another request code, or of another type, are ignored. On success, the
        // account and amount come from the request echoed back by the card screen, not from this
        // controller's fields.
        if (requestCode == RECHARGE_WITH_CARD_REQUEST_CODE && requestResult is CardPaymentResult) {
            when (requestResult) {
                is CardPaymentResult.Failure -> rechargeRouter.openPaymentFailure()
                is CardPaymentResult.Success -> rechargeRouter.openPaymentSuccess(requestResult.request.rechargeAccountRequest, requestResult.request.amount, requestResult.paymentId)
            }.exhaustive
        }
    }

    /**
     * The visibility flag is unused, so the state is refreshed both when the screen shows and when
     * it hides.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        refreshState()
    }

    /**
     * The request code passed here must match the one checked in onNavigationResult, or the card
     * result is dropped.
     */
    private fun openCardPayment() {
        navigate(
            CardPaymentRequest.Default(
                amount = insuranceDetailsRequest.paymentInfo.amount,
                rechargeAccountRequest = rechargeAccountRequest,
                insuranceId = insuranceDetailsRequest.insuranceId,
                insuranceProductType = insuranceDetailsRequest.insuranceProductType,
                insurancePrice = insuranceDetailsRequest.insurancePrice
            ),
            RECHARGE_WITH_CARD_REQUEST_CODE
        )
    }

    private suspend fun startPayment() {
        // This cast holds only because the OtherPayment branch of onContinueButtonClicked is the
        // sole caller; a PlatformPayment would throw ClassCastException here.
        val paymentInfo = insuranceDetailsRequest.paymentInfo as InsuranceDetailsRequest.PaymentInfo.OtherPayment
        val bidId: Long?
        val packSizeType: Int?
        val isPackage: Boolean
        // Every branch assigns all three vals, so a new RechargeAccountRequest subtype would not
        // compile until it is mapped. For example, ForPackage sends its bidId and packSizeType
        // with isPackage true, while Recharge sends null, null and false.
        when (rechargeAccountRequest) {
            is RechargeAccountRequest.ForBid -> {
                bidId = rechargeAccountRequest.bidId
                packSizeType = rechargeAccountRequest.packSizeType
                isPackage = false
            }
            is RechargeAccountRequest.ForPackage -> {
                bidId = rechargeAccountRequest.bidId
                packSizeType = rechargeAccountRequest.packSizeType
                isPackage = true
            }
            is RechargeAccountRequest.Recharge -> {
                bidId = null
                packSizeType = null
                isPackage = false
            }
        }
        val result = createPaymentOrder.execute(
            amount = paymentInfo.amount,
            paymentSystemCode = paymentInfo.paymentSystemCode,
            paymentTypeCode = paymentInfo.paymentTypeCode,
            paymentRequestType = paymentInfo.paymentMethod,
            bidId = bidId,
            packSizeType = packSizeType,
            isPackage = isPackage,
            insuranceId = insuranceDetailsRequest.insuranceId,
            insuranceProductType = insuranceDetailsRequest.insuranceProductType
        )
        // The web page shows the amount and payment name from this screen's request, plus the URL,
        // post data, headers and order id from the created order.
        when (result) {
            is CreatePaymentOrder.PaymentOrderResult.PaymentOrderError -> handleError(result.error)
            is CreatePaymentOrder.PaymentOrderResult.WebPaymentOrder -> {
                rechargeRouter.openWebPayment(
                    WebPaymentRequest(
                        paymentInfo.amount,
                        result.paymentUrl,
                        result.postData,
                        result.headers,
                        paymentInfo.paymentName,
                        result.orderId
                    )
                )
            }
        }
    }

    /**
     * Unlike the other two routes, this one does not navigate or call the backend; it only emits
     * an action carrying the amount.
     */
    private fun openPlatformPayment() = sendAction(
        InsuranceDetailsAction.StartPlatformPayment(amount = insuranceDetailsRequest.paymentInfo.amount)
    )

    /**
     * A null text falls back to the default message from resources, while the button text always
     * comes from resources.
     */
    fun showInfoDialog(text: String?) {
        val infoDialogRequest = InfoDialogRequest(
            message = text ?: resourcesManager.getString(StringResources.infoDialogMessage),
            buttonText = resourcesManager.getString(StringResources.infoDialogButtonText)
        )
        showDialog(infoDialogRequest, null)
    }

    /**
     * Uses the same account mapping as startPayment without isPackage, so ForBid and ForPackage
     * send identical fields here.
     */
    fun onPlatformPaySuccess(platformPayRequest: PlatformPayRequest) = launchWithContext {
        val bidId: Long?
        val packSizeType: Int?
        when (rechargeAccountRequest) {
            is RechargeAccountRequest.ForBid -> {
                bidId = rechargeAccountRequest.bidId
                packSizeType = rechargeAccountRequest.packSizeType
            }

            is RechargeAccountRequest.ForPackage -> {
                bidId = rechargeAccountRequest.bidId
                packSizeType = rechargeAccountRequest.packSizeType
            }

            is RechargeAccountRequest.Recharge -> {
                bidId = null
                packSizeType = null
            }
        }
        val result = payWithPlatform.execute(
            request = platformPayRequest,
            bidId = bidId,
            packSizeType = packSizeType,
            insuranceId = insuranceDetailsRequest.insuranceId,
            insuranceProductType = insuranceDetailsRequest.insuranceProductType
        )
        when(result) {
            is PayWithPlatform.PlatformPayResult.PlatformPayFailure -> handleError(result.error)
            is PayWithPlatform.PlatformPayResult.PlatformPaySuccess -> {
                // The transaction is handed to the recharge handler before the success screen
                // opens. Both calls use the amount and payment id returned by the platform charge,
                // not the amount stored in this screen's request.
                rechargeRequestHandler.handle(result.transactionId, rechargeAccountRequest, result.amount, result.paymentId)
                rechargeRouter.openPaymentSuccess(rechargeAccountRequest, result.amount, result.paymentId)
            }
        }

    }

    companion object {
        /**
         * The card payment result is accepted only when it carries this code.
         */
        private const val RECHARGE_WITH_CARD_REQUEST_CODE = 0
    }
}
