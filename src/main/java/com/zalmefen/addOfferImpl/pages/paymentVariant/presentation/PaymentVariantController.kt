/*
 * Drives the screen where the user picks how to pay for an offer: a trial, a bid, or a limited or
 * unlimited package. The trial and bid actions each call one interactor, report the outcome
 * through addJalnoRex, and then show an error, send a view action, or ask pageRouter to go back or
 * finish. A bid that fails for lack of money opens a recharge screen under
 * REQUEST_CODE_RECHARGE_ACCOUNT. Its result comes back through onNavigationResult, which hands the
 * order to processOrder. While requestRecharge reads the task and editor ids, it holds dataLocker.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

import qualeRix.AddOfferAction
import addoffer.cache.AddOfferContextRepository
import app.modules.StringRes
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.paymentVariant.domain.GetTrial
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
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class PaymentVariantController(
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    private val pageRouter: AddOfferPresenter,
    private val uploadAndBuyBidAndUploadOffer: BuyBidAndUploadOffer,
    private val activateTrialAndUploadOffer: ActivateTrialAndUploadOffer,
    private val getTrial: GetTrial,
    private val getOfferEditor: GetOfferEditor,
    private val dataLocker: DataLocker,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val addJalnoRex: AddJalnoRex,
    private val processPaymentOrder: ProcessPaymentOrder,
    private val request: AddOfferRequest,
    private val resourcesManager: ResourceProvider,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Settles an order returned by the recharge screen. Fail shows an info dialog and leaves the
     * user on this screen, and Error shows the network error. InProcess and Success both finish
     * the flow with successWasShown = false, so an order still in process also ends add-offer
     * here.
     */
    private fun processOrder(orderId: Long, purchaseType: PurchaseType) {
        launchTaskWithProgress {
            when (val paymentResult = processPaymentOrder(orderId, purchaseType, null)) {
                is ProcessPaymentOrder.Result.Fail -> {
                    showInfoDialog(
                        InfoDialogRequest(
                            title = resourcesManager.getString(StringRes.processOrderFailTitle),
                            messageSupportHtml = true,
                            positiveButtonLabel = resourcesManager.getString(StringRes.processOrderFailButton),
                        ),
                    )
                }

                is ProcessPaymentOrder.Result.Error -> showError(paymentResult.networkError)
                is ProcessPaymentOrder.Result.InProcess -> pageRouter.finishAddOfferWithSuccess(successWasShown = false)
                is ProcessPaymentOrder.Result.Success -> pageRouter.finishAddOfferWithSuccess(successWasShown = false)
            }
        }
    }

    /**
     * Opens the recharge screen for the amount the bid purchase was short by. It carries the bid's
     * object id and type, plus the stored task id as taskId and the offer editor's uuid as
     * solutionUuid.
     */
    private suspend fun requestRecharge(result: BuyBidAndUploadOffer.Result.LackOfMoney) {
        // Reads the ids under the data lock; the lock is released even if reading fails.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val (taskId, requestId) = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Needs a stored add-offer context. If get() returns null, the !! throws, the finally
            // block still unlocks, and the exception leaves requestRecharge before any navigation
            // happens.
            val ids = addOfferContextRepository.get()!!.taskId to getOfferEditor().uuid
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            ids
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER

        // The request code tags this navigation so that onNavigationResult can pick out the
        // RechargeResult that comes back from it.
        navigateTo(
            request = RechargeAccountRequest.ForBid(
                actionOrigin = actionOrigin,
                initialAmount = result.lackAmount,
                objectId = result.objectId,
                objectType = result.objectType,
                taskId = taskId,
                solutionUuid = requestId,
            ),
            requestCode = REQUEST_CODE_RECHARGE_ACCOUNT,
        )
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when {
            // Only a RechargeResult returned under this request code is handled, and any other
            // code or result type is ignored. purchaseType must be set on that result, or the !!
            // throws before processOrder starts.
            requestCode == REQUEST_CODE_RECHARGE_ACCOUNT && requestResult is RechargeResult ->
                processOrder(requestResult.orderId, requestResult.purchaseType!!)
        }
    }

    override fun onViewConnected(isConnected: Boolean) = launchTaskAndUpdate {
        // Logged on every call, even when isConnected is false. The purchase-type screen event
        // below is logged only when the view is connected and the flow was started as ADD_OFFER.
        addJalnoRex.packageSelectionOpened()

        if (isConnected && request.startType == AddOfferRequest.StartType.ADD_OFFER) {
            addJalnoRex.showScreenChoosePurchaseType()
        }
    }

    fun onActivateTrial() {
        launchTaskWithProgress {
            // On error, the failure is shown, reported with a message mapped through
            // NetworkErrorMapper, and the page goes back. On success, the view receives
            // SuccessWithTrial with the trial length from getTrial, and finishing waits for
            // onActivateTrialSuccessDialogClosed.
            when (val result = activateTrialAndUploadOffer()) {
                is ActivateTrialAndUploadOffer.Result2.Error -> {
                    val failure = result.networkError

                    showError(failure)

                    addJalnoRex.choosePaymentTypeError(
                        purchaseType = PurchaseType.TRIAL,
                        error = NetworkErrorMapper.map(failure, resourcesManager),
                    )

                    pageRouter.goBack()
                }

                is ActivateTrialAndUploadOffer.Result2.Success -> {
                    addJalnoRex.choosePaymentTypeOk(PurchaseType.TRIAL)

                    sendViewAction(
                        PaymentVariantState.SuccessWithTrial(
                            trialDaySize = getTrial().trialDays,
                        ),
                    )
                }
            }
        }
    }

    fun onActivateTrialSuccessDialogClosed() {
        launchCoroutine {
            // Passes true because the trial success was already presented through
            // SuccessWithTrial, whereas the bid and order paths finish with false.
            pageRouter.finishAddOfferWithSuccess(successWasShown = true)
        }
    }

    fun onClose() {
        pageRouter.goBack()
    }

    fun onBuyBid() {
        launchSafely {
            // withProgress wraps only the purchase call, so requestRecharge and the analytics
            // calls run after it has returned.
            when (val result = withProgress { uploadAndBuyBidAndUploadOffer() }) {
                is BuyBidAndUploadOffer.Result.LackOfMoney -> {
                    // requestRecharge runs before the error is reported, so if reading the ids
                    // throws, choosePaymentTypeError is never called for this result.
                    requestRecharge(result)
                    addJalnoRex.choosePaymentTypeError(
                        purchaseType = PurchaseType.BID,
                        error = result.backEndMessage,
                    )
                }

                is BuyBidAndUploadOffer.Result.Exception -> {
                    addJalnoRex.choosePaymentTypeError(
                        purchaseType = PurchaseType.BID,
                        error = NetworkErrorMapper.map(result.networkError, resourcesManager),
                    )

                    showError(result.networkError)
                }

                is BuyBidAndUploadOffer.Result.Success -> {
                    addJalnoRex.choosePaymentTypeOk(PurchaseType.BID)

                    pageRouter.finishAddOfferWithSuccess(successWasShown = false)
                }
            }
        }
    }

    fun onBuyLimitedPackage() = launchSafely {
        // Only navigates and logs the choice as LIMIT_PACK; no purchase interactor is called in
        // this controller.
        pageRouter.navigateTo(AddOfferAction.LimitedWelvoMex)
        addJalnoRex.choosePaymentTypeOk(PurchaseType.LIMIT_PACK)
    }

    fun onBuyPackage() = launchSafely {
        // Same pattern as onBuyLimitedPackage, but it opens WelvoMex and logs the choice as
        // UNLIM_PACK.
        pageRouter.navigateTo(AddOfferAction.WelvoMex)
        addJalnoRex.choosePaymentTypeOk(PurchaseType.UNLIM_PACK)
    }

    companion object {

        /**
         * Used both when opening the recharge screen and when matching its result, so the two
         * steps always agree on the value 1.
         */
        private const val REQUEST_CODE_RECHARGE_ACCOUNT: Int = 1
    }
}
