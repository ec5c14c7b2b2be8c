/*
 * Drives the WelvoMex page of the add-offer flow, where the user picks a period and a recurrent
 * option and buys an unlim package. onBuyClick calls GarneNoPackageAndUploadOffer and then either
 * sends a success event, handles a network error, or sends the user to card payment or account
 * recharge. Each of those navigations carries a request code and the offer id as payload.
 * onNavigationResult matches the code and passes the returned order id to processOrder, which runs
 * ProcessPaymentOrder and shows either the success event or a failure dialog.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.GarneNoPackageAndUploadOffer
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.InitWelvoMex
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetRecurrentSelection
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetSelectedPeriod
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.modules.StringRes
import app.resources.ResourceProvider

class WelvoMexController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initWelvoMex: InitWelvoMex,
    private val garneNoPackageAndUploadOffer: GarneNoPackageAndUploadOffer,
    private val pageRouter: AddOfferPresenter,
    private val processPaymentOrder: ProcessPaymentOrder,
    private val setSelectedPeriod: SetSelectedPeriod,
    private val setRecurrentSelection: SetRecurrentSelection,
    private val analytics: AddJalnoRex,
    private val request: AddOfferRequest,
    private val resourcesManager: ResourceProvider
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Only hands control to the page router; no state is saved or cleared here.
     */
    fun goBack() {
        pageRouter.goBack()
    }

    /**
     * The package-selection analytics call comes before the purchase, so it is recorded even when
     * the purchase fails. The trailing exhaustive makes any new Result2 subtype a compile error
     * until it is handled.
     */
    fun onBuyClick() = launchTaskWithProgress {
        analytics.packageSelectionFinished()
        when (val result = garneNoPackageAndUploadOffer.invoke()) {
            is GarneNoPackageAndUploadOffer.Result2.Success -> {
                sendViewAction(WelvoMexEvent.SuccessWithUnlimPackages(result.message))
            }
            is GarneNoPackageAndUploadOffer.Result2.Error -> handleNetworkError(result.networkError)
            is GarneNoPackageAndUploadOffer.Result2.LackOfMoney -> {
                // Both payment routes use this one request: the card route wraps it as
                // rechargeAccountRequest, and the other route navigates with it directly.
                // UNLIM_PACK is fixed in both packType and packDuration.
                val rechargeRequest = RechargeAccountRequest.ForPackage(
                    actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER,
                    amount = result.needWalletRechargeAmount,
                    objectId = result.objectId,
                    offerId = result.offerId,
                    objectType = result.objectType,
                    packageCost = result.packageCost,
                    daysCount = result.unlimPackageDaysCount,
                    packType = PackType.UNLIM_PACK,
                    isRecurrentPayment = result.isRecurrentPayment,
                    packDuration = PackDuration(PackType.UNLIM_PACK, result.duration),
                    tariffsOrigin = RechargeAccountRequest.ForPackage.TariffsOrigin.ADDED_OFFER,
                    solutionUuid = result.solutionId,
                    taskId = result.taskId
                )
                // Recurrent payments go through the bank card, the rest recharge the account
                if (result.isRecurrentPayment) {
                    // Code 2 and the offer id come back in onNavigationResult, where the payload
                    // is read again as a Long.
                    navigateTo(
                        CardPaymentRequest.Default(
                            paymentAmount = result.needWalletRechargeAmount,
                            rechargeAccountRequest = rechargeRequest
                        ),
                        2,
                        result.offerId
                    )
                } else {
                    // Code 1 is matched in onNavigationResult against a RechargeResult.
                    navigateTo(
                        rechargeRequest,
                        1,
                        result.offerId
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Closes the add-offer flow with a success flag of true once the success dialog is dismissed.
     */
    fun onGarneNoPackagesSuccessDialogClosed() = launchTaskAndUpdate {
        pageRouter.finishAddOfferWithSuccess(true)
    }

    /**
     * Runs through launchTaskAndUpdate, while a period change below runs through
     * launchInBackground.
     */
    fun onChangeRecurrentSelection(isRecurrent: Boolean) = launchTaskAndUpdate {
        setRecurrentSelection.invoke(isRecurrent)
    }


    internal fun onPeriodClicked(period: Int) = launchInBackground {
        setSelectedPeriod.invoke(period)
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // A missing payload, or one that is not a Long, gives null, and processOrder still runs
        // with a null offerId.
        val offerId = payload as? Long
        // 1: account recharged, 2: paid by bank card, 3: go back
        when (requestCode) {
            1 -> {
                // Only a RechargeResult starts processing; a null or other result type is ignored
                // with no message.
                if (requestResult is RechargeResult) {
                    processOrder(
                        orderId = requestResult.orderId,
                        offerId = offerId
                    )
                }
            }
            2 -> {
                // Only the Success variant starts processing; any other card result leaves the
                // page as it is.
                if (requestResult is CardPaymentResult.Success) {
                    processOrder(
                        orderId = requestResult.orderId,
                        offerId = offerId
                    )
                }
            }
            // Any other code, including null, falls through and does nothing.
            3 -> pageRouter.goBack()
        }
    }

    /**
     * The order is always processed as UNLIM_PACK with null as the third argument, and the offer
     * id passes through unchanged.
     */
    private fun processOrder(orderId: Long, offerId: Long?) = launchTaskWithProgress {
        when (val result =
            processPaymentOrder.invoke(
                orderId,
                PurchaseType.UNLIM_PACK,
                null,
                offerId
            )) {
            is ProcessPaymentOrder.Result.Error -> handleNetworkError(result.networkError)

            is ProcessPaymentOrder.Result.Success -> {
                sendViewAction(
                    WelvoMexEvent.SuccessWithUnlimPackages(result.message)
                )
            }
            is ProcessPaymentOrder.Result.InProcess -> {
                sendViewAction(
                    WelvoMexEvent.SuccessWithUnlimPackages(result.message)
                )
            }
            is ProcessPaymentOrder.Result.Fail -> {
                // On failure only a cancelable info dialog is shown, and no event is sent, so the
                // user stays on this page.
                requestDialog(
                    InfoDialogRequest(
                        title = resourcesManager.getString(StringRes.paymentFailedTitle),
                        isCancelable = true,
                        positiveButtonLabel = resourcesManager.getString(StringRes.paymentFailedButton),
                    )
                )
            }
        }
    }

    /**
     * Only the first connection runs initWelvoMex; a reconnect just pushes Init to the UI again.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate(WelvoMexState.Init) {
                initWelvoMex.invoke()

                // The screen analytics event is sent only when the flow was started as ADD_OFFER.
                if (request.startType == AddOfferRequest.StartType.ADD_OFFER) {
                    analytics.showScreenChoosePackType(PurchaseType.UNLIM_PACK)
                }
            }
        } else {
            updateUi(WelvoMexState.Init)
        }
    }
}
