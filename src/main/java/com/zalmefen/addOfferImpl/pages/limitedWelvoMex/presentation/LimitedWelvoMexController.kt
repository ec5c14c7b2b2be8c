/*
 * Drives the limited package page of the add-offer flow, handling user actions and navigation
 * results. On first view connection it runs the page's init interactor, and the user's offers
 * count and recurrent choice are stored through their own interactors. A buy click either shows a
 * success dialog or, when money is short, opens card payment (recurrent) or account recharge
 * (otherwise), passing the offer id as navigation payload. That payload comes back in
 * onNavigationResult and is sent with the order id to payment-order processing, whose outcome
 * again ends in the success dialog or an error. The help action builds a styled text whose two
 * prices are highlighted.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import modules.ColorRes
import app.modules.StringRes
import app.resources.ResourceProvider

import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.BuyLimitedPackageAndUploadOffer
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.GetHelpPopupData
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.InitLimitedWelvoMex
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetOffersCount
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetRecurrentSelection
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

import formatting.PriceFormatter

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

class LimitedWelvoMexController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initWelvoMex: InitLimitedWelvoMex,
    private val setOffersCount: SetOffersCount,
    private val buyLimitedPackageAndUploadOffer: BuyLimitedPackageAndUploadOffer,
    private val pageRouter: AddOfferPresenter,
    private val processPaymentOrder: ProcessPaymentOrder,
    private val getHelpPopupData: GetHelpPopupData,
    private val setRecurrentSelection: SetRecurrentSelection,
    private val analytics: AddJalnoRex,
    private val request: AddOfferRequest,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onBackClick() {
        pageRouter.goBack()
    }

    /**
     * Logs that package selection finished, then runs the purchase under a progress indicator. A
     * LackOfMoney result carries every field startPackagePayment needs, passed in the same order,
     * with needWalletRechargeAmount becoming sumToRecharge.
     */
    fun onBuyClick() {
        launchTaskWithProgress {
            analytics.packageSelectionFinished()

            when (val r = buyLimitedPackageAndUploadOffer()) {
                is BuyLimitedPackageAndUploadOffer.Result.Success -> showSuccess(r.message)
                is BuyLimitedPackageAndUploadOffer.Result.LackOfMoney -> startPackagePayment(
                    r.objectId,
                    r.objectType,
                    r.needWalletRechargeAmount,
                    r.packageCost,
                    r.unlimPackageDaysCount,
                    r.taskId,
                    r.solutionUuid,
                    r.offersCount,
                    r.isRecurrentPayment,
                    r.offerId
                )
                is BuyLimitedPackageAndUploadOffer.Result.Error -> handleNetworkError(r.networkError)
            }
        }
    }

    /**
     * Finishes the whole add-offer flow with a success flag of true.
     */
    fun onGarneNoPackagesSuccessDialogClosed() {
        launchCoroutine {
            pageRouter.finishAddOfferWithSuccess(true)
        }
    }

    fun onHelpClick() {
        launchCoroutine {
            // The help data supplies the selected count and the two raw prices that are formatted
            // below.
            val result = getHelpPopupData()

            val selectedOffersCount = result.selectedOffersCount.toString()
            // The same formatted strings are used both as template arguments and as search text in
            // highlight, so the highlighted spans match the text exactly.
            val priceBeforeDiscount = PriceFormatter.formatPrice(
                result.priceBeforeDiscount,
                resourcesManager
            )
            val discount = PriceFormatter.formatPrice(result.discount, resourcesManager)
            val message = buildMessage(selectedOffersCount, priceBeforeDiscount, discount)

            sendViewAction(LimitedWelvoMexCommand.ShowMessage(message))
        }
    }

    /**
     * Stores the chosen offers count through its interactor inside launchInBackground.
     */
    fun onOffersCountClick(offersCount: Int) {
        launchInBackground {
            setOffersCount.setOffersCount(offersCount)
        }
    }

    fun onRecurrentChanged(isRecurrent: Boolean) {
        launchCoroutine {
            setRecurrentSelection.setRecurrentSelection(isRecurrent)
        }
    }

    /**
     * Only the first connection runs init and the screen-shown event, and that event is logged
     * only when the flow was started as ADD_OFFER. Later connections just redraw from the existing
     * state with the same Init reason.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate(ViewUpdateReason.Init) {
                initWelvoMex()
                if (request.startType == AddOfferRequest.StartType.ADD_OFFER)
                    analytics.showScreenChoosePackType(PurchaseType.LIMIT_PACK)
            }
        } else {
            updateUi(ViewUpdateReason.Init)
        }
    }

    /**
     * Fills the help template with count, original price and discount, then highlights only the
     * two prices; the count stays plain. Because highlight marks only the first match, a price
     * string that also appears earlier in the text is styled at that earlier spot.
     */
    private fun buildMessage(selectedOffersCount: String, priceBeforeDiscount: String, discount: String): Spannable {
        val text = resourcesManager.getString(StringRes.limitedPackageHelpText, selectedOffersCount, priceBeforeDiscount, discount)
        val spannableStringBuilder = SpannableStringBuilder(text)
        highlight(spannableStringBuilder, priceBeforeDiscount)
        highlight(spannableStringBuilder, discount)
        return spannableStringBuilder
    }

    // Makes the first occurrence of the text bold and colored
    private fun highlight(spannableStringBuilder: SpannableStringBuilder, text: String) {
        val start = spannableStringBuilder.indexOf(text)
        // Holds the end offset, not a length: a match at 12 of a 5-character price gives an end of
        // 17.
        val length = start + text.length
        val styleSpan = StyleSpan(Typeface.BOLD)
        // Inclusive on both edges, so text later inserted right at either boundary also takes the
        // bold style and color.
        spannableStringBuilder.setSpan(styleSpan, start, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val color = resourcesManager.getColor(ColorRes.highlightedText)
        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableStringBuilder.setSpan(foregroundColorSpan, start, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * Shared by the direct purchase success and by both successful outcomes of order processing.
     */
    private fun showSuccess(message: String) {
        sendViewAction(LimitedWelvoMexCommand.ShowSuccessDialog(message))
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // The payload is the offer id given to navigateTo in startPackagePayment; a missing or
        // non-Long payload becomes null.
        val createdOfferId = payload as? Long
        when {
            requestCode == REQUEST_CODE_RECHARGE_ACCOUNT && requestResult is RechargeResult ->
                processOrder(requestResult.orderId, createdOfferId)

            // Only a successful card payment goes on to order processing; other card payment
            // results match no branch and are ignored here.
            requestCode == REQUEST_CODE_CARD_PAYMENT && requestResult is CardPaymentResult.Success ->
                processOrder(requestResult.orderId, createdOfferId)

            requestCode == REQUEST_CODE_RECHARGE_SUCCESS_DIALOG -> pageRouter.goBack()
        }
    }

    /**
     * InProcess and Success both show the success dialog with the server message, Fail shows a
     * fixed payment-failed dialog whose message may contain HTML, and Error goes to the base
     * network error handling.
     */
    private fun processOrder(orderId: Long, offerId: Long?) {
        launchTaskWithProgress {
            when (val result = processPaymentOrder(
                    orderId,
                    PurchaseType.LIMIT_PACK,
                    null,
                    offerId
                )) {
                is ProcessPaymentOrder.Result.InProcess -> showSuccess(result.message)
                is ProcessPaymentOrder.Result.Success -> showSuccess(result.message)
                is ProcessPaymentOrder.Result.Fail -> showInfoDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(StringRes.paymentFailedMessage),
                        messageSupportHtml = true,
                        positiveButtonLabel = resourcesManager.getString(StringRes.paymentFailedButton)
                    )
                )
                is ProcessPaymentOrder.Result.Error -> handleNetworkError(result.networkError)
            }
        }
    }

    /**
     * Wraps the shortfall in a recharge request of pack type LIMIT_PACK, with a duration built
     * from that type and the offers count, and marks its origin as an added offer. The amount is
     * the sum still to recharge, while packageCost is the full package price.
     */
    private fun startPackagePayment(
        objectId: Long,
        objectType: Int,
        sumToRecharge: Int,
        packageCost: Int,
        unlimPackageDaysCount: Int,
        taskId: Long,
        solutionUuid: String,
        offersCount: Int,
        isRecurrent: Boolean,
        offerId: Long?
    ) {
        val actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER
        val packType = PackType.LIMIT_PACK
        val packDuration = PackDuration(packType, offersCount)
        val forPackage = RechargeAccountRequest.ForPackage(
            packageCost = packageCost,
            daysCount = unlimPackageDaysCount,
            packType = packType,
            packDuration = packDuration,
            isRecurrentPayment = isRecurrent,
            actionOrigin = actionOrigin,
            tariffsOrigin = RechargeAccountRequest.ForPackage.TariffsOrigin.ADDED_OFFER,
            amount = sumToRecharge,
            taskId = taskId,
            solutionUuid = solutionUuid,
            objectId = objectId,
            offerId = offerId,
            objectType = objectType
        )

        // A recurrent purchase opens card payment with the sum and the package request inside; a
        // one-time purchase opens account recharge with the package request itself. Both pass
        // offerId as payload and use distinct request codes so onNavigationResult can tell the
        // results apart.
        if (isRecurrent) {
            navigateTo(
                CardPaymentRequest.Default(sumToRecharge, forPackage),
                REQUEST_CODE_CARD_PAYMENT,
                offerId
            )
        } else {
            navigateTo(forPackage, REQUEST_CODE_RECHARGE_ACCOUNT, offerId)
        }
    }

    /**
     * Request codes matched in onNavigationResult to tell which screen returned a result.
     */
    companion object {
        private const val REQUEST_CODE_RECHARGE_ACCOUNT = 1
        private const val REQUEST_CODE_CARD_PAYMENT = 2
        private const val REQUEST_CODE_RECHARGE_SUCCESS_DIALOG = 3
    }
}
