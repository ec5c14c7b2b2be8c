/*
 * Drives the limited-package purchase page. Selection and recurrence changes go to their
 * interactors. The buy action logs an analytics event and then branches on the purchase outcome.
 * When funds are missing, the user is sent to card payment for a recurrent purchase or to account
 * recharge for a one-off purchase, each tagged with a request code. onNavigationResult matches
 * that code and, given an order id, runs payForPackage. payForPackage maps the payment status to a
 * router action, a message, an info dialog or network error handling, and that dialog's own code
 * brings control back to onNavigationResult, which calls cancelActivity.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.events.PackageSelectionFormFinishedEvent
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackage
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.ChangeRecurrentSelected
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.SetSelectedOffersCount
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys

/**
 * The constructor's request supplies fromType, which feeds both the analytics location and the
 * recharge origin.
 */
internal class BuyLimitedPackageController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val setSelectedOffersCount: SetSelectedOffersCount,
    private val buyLimitedPackage: BuyLimitedPackage,
    private val processPayment: ProcessPayment,
    private val tariffRouter: TariffsActionHandler,
    private val changeRecurrentSelected: ChangeRecurrentSelected,
    private val analyticsManager: EventHandler,
    private val resourcesManager: ResourceProvider,
    private val request: TariffsRequest
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * These request codes link each navigate or showInfoDialog call to its branch in
     * onNavigationResult, so they must stay distinct from each other.
     */
    companion object {
        private const val REQUEST_CODE_RECHARGE = 23
        private const val REQUEST_CODE_CARD_PAYMENT = 24
        private const val REQUEST_CODE_IN_PROCESS = 35
    }

    /**
     * The UI is refreshed on every connection; isFirstConnection is not consulted.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    /**
     * The count is passed to SetSelectedOffersCount unchanged; no range check happens here.
     */
    fun onSelectOffersCount(count: Int) {
        launchTaskAndUpdate {
            setSelectedOffersCount(count)
        }
    }

    fun onRecurrentChanged(isRecurrent: Boolean) {
        launchTaskAndUpdate {
            changeRecurrentSelected(isRecurrent)
        }
    }

    /**
     * The analytics event is sent before the purchase is attempted, so it is logged whatever the
     * outcome.
     */
    fun onBuyClick() {
        launchTaskWithProgress {
            analyticsManager.handleEvent(
                PackageSelectionFormFinishedEvent(
                    location = when (request.fromType) {
                        TariffsRequest.FromType.PROFILE -> PackageSelectionFormFinishedEvent.Location.PROFILE
                        TariffsRequest.FromType.PUSH_NOTIFICATION -> PackageSelectionFormFinishedEvent.Location.PUSH_NOTIFICATION
                        TariffsRequest.FromType.NOTIFICATIONS -> PackageSelectionFormFinishedEvent.Location.NOTIFICATIONS
                        TariffsRequest.FromType.RECHARGE -> PackageSelectionFormFinishedEvent.Location.REFILL_ACCOUNT_SCREEN
                    }
                )
            )
            // Using the when as the receiver of exhaustive makes it an expression, so a new Outcome
            // subtype fails to compile until it is handled here.
            when (val outcome = buyLimitedPackage()) {
                is BuyLimitedPackage.Outcome.Success -> tariffRouter.handleAction(
                    TariffsAction.BuyPackageSuccessAction(outcome.message)
                )
                is BuyLimitedPackage.Outcome.NeedRecharge -> {
                    // Both daysCount and packDuration take offersCount, so a choice of 7 offers is
                    // sent as 7 days of a LIMIT_PACK.
                    val requestForPackage = RechargeAccountRequest.ForPackage(
                        actionOrigin = RechargeAccountRequest.ActionOrigin.TARIFFS,
                        amount = outcome.amount,
                        objectId = outcome.objectId,
                        objectType = outcome.objectType,
                        packageCost = outcome.packageCost,
                        daysCount = outcome.offersCount,
                        packType = PackType.LIMIT_PACK,
                        packDuration = PackDuration(PackType.LIMIT_PACK, outcome.offersCount),
                        isRecurrentPayment = outcome.isRecurrent,
                        tariffsOrigin = when (request.fromType) {
                            TariffsRequest.FromType.PROFILE -> RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE
                            TariffsRequest.FromType.PUSH_NOTIFICATION -> RechargeAccountRequest.ForPackage.TariffsOrigin.PUSH_NOTIFICATION
                            TariffsRequest.FromType.NOTIFICATIONS -> RechargeAccountRequest.ForPackage.TariffsOrigin.NOTIFICATIONS
                            TariffsRequest.FromType.RECHARGE -> RechargeAccountRequest.ForPackage.TariffsOrigin.RECHARGE
                        },
                        solutionUuid = null,
                        taskId = null
                    )
                    // Recurrent purchases wrap the recharge request in a card payment for the same
                    // amount and wait on code 24; one-off purchases go straight to recharge and
                    // wait on code 23.
                    if (outcome.isRecurrent) {
                        // This local request shadows the constructor property; requestForPackage
                        // has already read request.fromType above.
                        val request = CardPaymentRequest.Default(outcome.amount, requestForPackage)
                        navigate(request, REQUEST_CODE_CARD_PAYMENT)
                    } else {
                        navigate(requestForPackage, REQUEST_CODE_RECHARGE)
                    }
                }
                is BuyLimitedPackage.Outcome.NeedBindCard -> tariffRouter.handleAction(
                    TariffsAction.BindCardAction
                )
                is BuyLimitedPackage.Outcome.Error -> handleNetworkError(outcome.networkError)
            }.exhaustive
        }
    }

    /**
     * Called only from onNavigationResult, with an order id returned by recharge or card payment.
     */
    private fun payForPackage(orderId: Long) {
        launchTaskWithProgress {
            // RecurrentFail is routed the same way as Success, each passing its own message to
            // BuyPackageSuccessAction.
            when (val paymentStatus = processPayment(orderId)) {
                is ProcessPayment.PaymentStatus.Success -> tariffRouter.handleAction(
                    TariffsAction.BuyPackageSuccessAction(paymentStatus.message)
                )
                is ProcessPayment.PaymentStatus.RecurrentFail -> tariffRouter.handleAction(
                    TariffsAction.BuyPackageSuccessAction(paymentStatus.message)
                )
                is ProcessPayment.PaymentStatus.Fail -> showMessage(paymentStatus.message)
                is ProcessPayment.PaymentStatus.InProcess -> {
                    // The in-process dialog uses its own request code so that closing it reaches
                    // onNavigationResult.
                    val request = InfoDialogRequest(
                        message = paymentStatus.message,
                        positiveButtonLabel = resourcesManager.getString(StringKeys.okButton)
                    )
                    showInfoDialog(
                        request = request,
                        requestCode = REQUEST_CODE_IN_PROCESS
                    )
                }
                is ProcessPayment.PaymentStatus.Error -> handleNetworkError(paymentStatus.networkError)
            }.exhaustive
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Request codes other than the three below are ignored.
        when (requestCode) {
            REQUEST_CODE_RECHARGE -> {
                // A null or differently typed result skips payment.
                if (requestResult is RechargeResult) {
                    payForPackage(requestResult.orderId)
                }
            }
            REQUEST_CODE_CARD_PAYMENT -> {
                // Only CardPaymentResult.Success carries on to payment; every other card result
                // stops here.
                if (requestResult is CardPaymentResult.Success) {
                    payForPackage(requestResult.orderId)
                }
            }
            // Any result for the in-process dialog, whatever its type, leads to cancelActivity.
            REQUEST_CODE_IN_PROCESS -> cancelActivity()
        }
    }
}
