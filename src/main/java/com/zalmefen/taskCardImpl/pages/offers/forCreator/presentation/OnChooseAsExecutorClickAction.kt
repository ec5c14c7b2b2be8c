/*
 * Decides what choosing an offer's executor leads to, using the payment flags returned by
 * draneZaInfo. With no connection it dispatches a no-connection error. Otherwise it records the
 * click in analytics and picks exactly one route: the LorvaRa screen when callIsSbrOrCashDisabled
 * holds, a variants-payment screen, an Sbr executor screen reached directly or behind a
 * confirmation dialog, an info dialog, or a cash executor screen. Each route that moves on passes
 * its own integer code alongside its request.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.types.SbrState
import com.zalmefen.utils.NameFormatter
import app.features2.StringResources
import errors2.NetworkError

class OnChooseAsExecutorClickAction(
    private val controller: OffersForCreatorController,
    private val offerId: Long
) {

    suspend operator fun invoke() {
        // Checked before any lookup, so offline taps neither fetch offer info nor send analytics.
        if (!controller.connectionManager.isConnected()) {
            controller.callDispatchEvent(NetworkError.NoConnectionError)
            return
        }

        // A missing offer ends the action before the click is tracked.
        val chooseInfo = controller.draneZaInfo.execute(offerId) ?: return

        val isTaskSbr = chooseInfo.isTaskSbr
        val isOfferSbr = chooseInfo.isOfferSbr
        val isAgreeCalreRen = chooseInfo.isAgreeCalreRen

        controller.offersAnalytics.trackDraneZaClick(offerId, chooseInfo.executorId)

        // This check comes first, so it overrides every flag combination below.
        if (controller.callIsSbrOrCashDisabled(chooseInfo)) {
            // sbrWasEnabled is true for any currentSbrState other than DISABLED; the name is built
            // by NameFormatter.abbreviateName from the first and last name.
            controller.navigate(
                LorvaRaRequest(
                    offerId = offerId,
                    taskId = chooseInfo.taskId,
                    executorName = NameFormatter.abbreviateName(chooseInfo.executorFirstName, chooseInfo.executorLastName),
                    sbrWasEnabled = chooseInfo.currentSbrState != SbrState.DISABLED
                ),
                9
            )
        } else if (isOfferSbr && isAgreeCalreRen) {
            // Taken whenever isOfferSbr and isAgreeCalreRen are both true, whatever isTaskSbr
            // is, so it comes before the plain SBR branches.
            val data = DraneZaViaVariantsPaymentRequest(
                sourceStart = SourceStart.TASK_CARD,
                executorId = chooseInfo.executorId,
                taskId = chooseInfo.taskId,
                offerId = offerId,
                categoryName = chooseInfo.categoryName,
                defaultTaskPaymentSource = controller.initInfo.defaultTaskPaymentSource,
                defaultSelectedGiftImageId = controller.initInfo.defaultSelectedGiftImageId,
                defaultSelectedPaymentMethodId = controller.initInfo.defaultSelectedPaymentMethodId,
                offersTotalPrice = chooseInfo.offerTotalPrice
            )
            val command = 8
            controller.navigate(data, command)
        } else if (isTaskSbr || isOfferSbr) {
            // Any offer with isOfferSbr reaching this point has isAgreeCalreRen false, since
            // that case was taken above.
            if (!isTaskSbr && isOfferSbr) {
                // Offer is Sbr but the task is not: the request is built up front and handed,
                // together with the dialog and code 2, to forwardDialogResult instead of being
                // navigated to directly.
                val request = ChooseSbrExecutorRequest(
                    sourceStart = SourceStart.TASK_CARD,
                    executorId = chooseInfo.executorId,
                    taskId = chooseInfo.taskId,
                    offerId = offerId,
                    categoryName = chooseInfo.categoryName,
                    defaultTaskPaymentSource = controller.initInfo.defaultTaskPaymentSource,
                    defaultSelectedGiftImageId = controller.initInfo.defaultSelectedGiftImageId,
                    defaultSelectedPaymentMethodId = controller.initInfo.defaultSelectedPaymentMethodId,
                    offersTotalPrice = chooseInfo.offerTotalPrice
                )
                // Unlike the other dialogs here, this one also carries a negative button label.
                val dialog = InfoDialogRequest(
                    message = controller.resourcesManager.getString(StringResources.offerSbrOnlyMessage),
                    positiveButtonLabel = controller.resourcesManager.getString(StringResources.offerSbrOnlyConfirm),
                    negativeButtonLabel = controller.resourcesManager.getString(StringResources.offerSbrOnlyCancel)
                )
                controller.forwardDialogResult(dialog, 2, request)
            } else if (isTaskSbr && isOfferSbr) {
                // Both task and offer are Sbr: the request has the same fields as above but is
                // navigated to at once with code 3.
                val data = ChooseSbrExecutorRequest(
                    sourceStart = SourceStart.TASK_CARD,
                    executorId = chooseInfo.executorId,
                    taskId = chooseInfo.taskId,
                    offerId = offerId,
                    categoryName = chooseInfo.categoryName,
                    defaultTaskPaymentSource = controller.initInfo.defaultTaskPaymentSource,
                    defaultSelectedGiftImageId = controller.initInfo.defaultSelectedGiftImageId,
                    defaultSelectedPaymentMethodId = controller.initInfo.defaultSelectedPaymentMethodId,
                    offersTotalPrice = chooseInfo.offerTotalPrice
                )
                val command = 3
                controller.navigate(data, command)
            } else if (isTaskSbr && !isOfferSbr) {
                // Task is Sbr and the offer is not: only a one-button info dialog is shown, with
                // no navigation.
                controller.showDialog(
                    InfoDialogRequest(
                        message = controller.resourcesManager.getString(StringResources.taskSbrOnlyMessage),
                        positiveButtonLabel = controller.resourcesManager.getString(StringResources.taskSbrOnlyConfirm)
                    ),
                    null
                )
            }
        } else {
            // Neither flag is set, so a second lookup via offerInfoById is made; any result other
            // than Result2.Success makes the as? cast yield null and ends the action silently.
            val offer = controller.offerInfoById.execute(offerId) as? GetOfferInfoById.Result2.Success ?: return
            // Price, date, version and executor come from this second lookup, while taskId comes
            // from controller.initInfo rather than chooseInfo.
            val data = ChooseCashExecutorRequest(
                sourceStart = SourceStart.TASK_CARD,
                offerId = offerId,
                offersPrice = offer.price,
                dateActual = offer.dateActual,
                offerVersion = offer.offerVersion,
                executorId = offer.userId,
                taskId = controller.initInfo.taskId
            )
            val actionCode = 1
            controller.navigate(data, actionCode)
        }
    }
}
